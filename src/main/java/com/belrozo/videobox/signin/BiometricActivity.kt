/*
 * Gates the app behind a biometric check by showing either the system biometric prompt over a
 * themed backdrop or a Compose screen with a logo or title and two buttons. Every onResume
 * rebuilds the content. Which screen appears depends on whether biometrics are enrolled and on
 * isShowingPrompt, which onCreate reads once from the SHOW_PROMPT extra. Prompt callbacks switch
 * modes by starting a fresh copy of this activity with a new SHOW_PROMPT value and finishing the
 * current one. Logging out registers the activity as a PTUI listener; when onPTAppEvent later sees
 * eventType 1, it clears the in-process stack and opens the welcome screen after a short delay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.signin

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.biometric.BiometricPrompt
import androidx.compose.material3.CompiledText
import androidx.compose.material3.CompiledMaterialTheme
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.WelcomeActivity
import com.belrozo.videobox.billing.ThemeKt
import com.belrozo.videobox.ptapp.LogoutHandler
import com.belrozo.videobox.ptapp.PTUI
import us.zoom.proguard.ActivityStartHelper
import us.zoom.proguard.BiometricAuthHelper
import us.zoom.proguard.BiometricAuthListener
import us.zoom.proguard.LayoutDensityHelper
import us.zoom.proguard.LayoutGroupHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import us.zoom.proguard.HomeActivityHelper
import us.zoom.proguard.PTUIListener
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import J.*
import I0.*
import t.*
import s0.*
import F0.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

/**
 * Implements BiometricAuthListener to receive prompt results and PTUIListener to follow app events
 * after logout. Of the PTUI callbacks overridden here, only onPTAppEvent acts; the others do
 * nothing or defer to the interface default.
 */
class BiometricActivity : ZMActivity(), BiometricAuthListener, PTUIListener {
    
    /**
     * When biometrics are enrolled, true selects the system prompt and false selects the retry
     * screen. It starts true, so a launch whose intent carries no extras shows the prompt.
     */
    private var isShowingPrompt = true

    companion object {
        /**
         * Intent extra key that carries the next value of isShowingPrompt from one copy of this
         * activity to the next.
         */
        private const val SHOW_PROMPT = "SHOW_PROMPT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras at all the block is skipped and isShowingPrompt stays true. If extras
        // exist but lack this key, Bundle.getBoolean returns false, which selects the retry
        // screen.
        intent.extras?.apply {
            isShowingPrompt = getBoolean(SHOW_PROMPT)
        }
    }

    override fun onResume() {
        super.onResume()
        // Content is set on every resume rather than once in onCreate. Returning from security
        // settings therefore re-checks enrollment, and a prompt cancelled in onPause is requested
        // again when BiometricPromptScreen composes.
        c.CompiledComponentActivity.setContent(this, null, composableLambdaInstance(-1833753139, true, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Trace events are emitted only while a trace is recording, and each start is
                // paired with traceEventEnd on the same non-skipped path.
                if (isTraceInProgress()) {
                    traceEventStart(-1833753139, changed, -1, "com.belrozo.videobox.signin.BiometricActivity.onResume.<anonymous> (BiometricActivity.kt:64)")
                }
                // There are three outcomes. Enrolled with isShowingPrompt true shows the system
                // prompt; enrolled with it false shows the retry screen; not enrolled shows the
                // setup screen that leads to security settings.
                if (BiometricAuthHelper.isBiometricEnrolled(this)) {
                    composer.startReplaceableGroup(1548081098)
                    if (isShowingPrompt) {
                        composer.startReplaceableGroup(1548081137)
                        BiometricPromptScreen(composer, 8)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1548081206)
                        // isRetry true makes the main button run the third lambda, which
                        // relaunches with the prompt. The fourth lambda, logout, is wired to the
                        // cancel button.
                        BiometricSetupScreen(
                            true,
                            { },
                            {
                                // Starts a new instance with SHOW_PROMPT true, so its onResume
                                // composes the prompt screen, then finishes this instance.
                                val finalIntent = Intent(Intent(this, BiometricActivity::class.java))
                                finalIntent.putExtra(SHOW_PROMPT, true)
                                ActivityStartHelper.startActivity(this, finalIntent)
                                finish()
                            },
                            { logout() },
                            composer,
                            32822
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1548081809)
                    // isRetry false wires the main button to the second lambda, which opens the
                    // system security settings for enrollment. This activity stays alive and
                    // re-checks enrollment on its next onResume.
                    BiometricSetupScreen(
                        false,
                        {
                            val finalIntent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                            ActivityStartHelper.startActivity(this, finalIntent)
                        },
                        { },
                        { logout() },
                        composer,
                        33158
                    )
                    composer.endReplaceableGroup()
                }
                if (isTraceInProgress()) traceEventEnd()
            }
        }), 1, null)
    }

    /**
     * Shared by both cancel buttons and by the path where retries run out. It stops any pending
     * prompt and resets the failed count to 0 before logout begins.
     */
    private fun logout() {
        BiometricAuthHelper.cancelAuthentication()
        BiometricAuthHelper.setFailedCount(0)
        // Registers for PTUI events before starting logout, so onPTAppEvent, which removes the
        // listener again, can react to events raised during logout.
        PTUI.getInstance().addPTUIListener(this)
        LogoutHandler.getInstance()
            .startLogout(ZMActivity.getFrontActivity(), { }, 0)
    }

    /**
     * A successful match only closes this activity, which leaves whatever sits below it in the
     * stack.
     */
    override fun onBiometricAuthenticateSuccess(result: BiometricPrompt.AuthenticationResult) {
        finish()
    }

    override fun onBiometricAuthenticateError(errorCode: Int, errMsg: String) {
        // Only a user cancel is handled. The activity restarts with no extras, so onCreate leaves
        // isShowingPrompt true and the prompt appears again. Every other error code is ignored
        // here.
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
            ActivityStartHelper.startActivity(this, Intent(this, BiometricActivity::class.java))
            finish()
        }
    }

    override fun onAuthenticationFailed() {
        // Each failed match either sends the user to the retry screen or, once canRetry returns
        // false, logs out.
        if (BiometricAuthHelper.canRetry()) {
            val openBiometricPage = Intent(Intent(this, BiometricActivity::class.java))
            // SHOW_PROMPT false makes the new instance render the retry screen instead of the
            // prompt. The current prompt is then cancelled and this instance finished, in that
            // order.
            openBiometricPage.putExtra(SHOW_PROMPT, false)
            ActivityStartHelper.startActivity(this, openBiometricPage)
            BiometricAuthHelper.cancelAuthentication()
            finish()
        } else {
            logout()
        }
    }

    override fun onDataNetworkStatusChanged(connected: Boolean) {
        // do nothing
    }

    override fun onPTAppEvent(eventType: Int, eventParam: Long) {
        // Only eventType 1 is acted on; every other event type passes through unchanged.
        if (eventType == 1) {
            // Removes the listener that logout() added, then closes every other in-process
            // activity except the home activity.
            PTUI.getInstance().removePTUIListener(this)
            finishActivity()
            // After 500 ms on the main looper, the welcome screen is shown using the application
            // context and this activity finishes in the same posted block.
            Handler(Looper.getMainLooper()).postDelayed({
                WelcomeActivity.show(VideoBoxApplication.getGlobalContext(), false, false)
                finish()
            }, 500L)
        }
    }

    override fun onPTAppCustomEvent(eventId: Int, eventParam: Long) {
        // do nothing
    }

    /**
     * Back first finishes every other in-process activity except the home activity, then lets the
     * default handling close this one.
     */
    override fun onBackPressed() {
        finishActivity()
        super.onBackPressed()
    }

    /**
     * The explicit super target selects PTUIListener's default implementation of this callback.
     */
    override fun notifyIMDBInitEnded() {
        super<PTUIListener>.notifyIMDBInitEnded()
    }

    /**
     * Walks the in-process stack from the last index down to 0 and finishes each activity that is
     * not null, not of the home activity class and not this instance. For example, a count of 3
     * checks indices 2, 1 and 0, and a count of 0 checks nothing.
     */
    private fun finishActivity() {
        val inProcActivityCount = ZMActivity.getInProcessActivityCountInStack()
        if (inProcActivityCount > 0) {
            for (i in inProcActivityCount - 1 downTo 0) {
                val activity = ZMActivity.getInProcessActivityInStackAt(i)
                if (activity != null && activity.javaClass != HomeActivityHelper.getHomeActivityClass() && activity != this) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Cancels any shown prompt when the activity leaves the foreground; the next onResume sets the
     * content again and requests a new prompt.
     */
    override fun onPause() {
        super.onPause()
        BiometricAuthHelper.cancelAuthentication()
    }

    /**
     * Draws the themed prompt backdrop and, in the same composition, asks BiometricAuthHelper to
     * show the system prompt with this activity as listener and no negative button text. Each
     * composition of this function therefore calls showBiometricPrompt.
     */
    fun BiometricPromptScreen(composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-668587406)
        if (isTraceInProgress()) traceEventStart(-668587406, changed, -1, "com.belrozo.videobox.signin.BiometricActivity.BiometricPromptScreen (BiometricActivity.kt:163)")
        ThemeKt.AppTheme(false, `ComposableSingletons$BiometricActivityKt`.INSTANCE.getPromptScreenContent(), restartComposer, 48, 1)
        BiometricAuthHelper.showBiometricPrompt(
            subtitle = getString(R.string.zm_biometric_require_697820),
            activity = this,
            listener = this,
            negativeButtonText = null
        )
        if (isTraceInProgress()) traceEventEnd()
        // When the runtime returns a restart scope, recomposition calls this function again with
        // changed or 1.
        restartComposer.endRestartGroup()?.updateScope { c: Composer, _: Int ->
            BiometricPromptScreen(c, updateChangedFlags(changed or 1))
        }
    }

    /**
     * Renders the setup screen in retry mode (logo plus retry label) with no-op callbacks, so none
     * of its buttons acts.
     */
    fun RetryScreen(composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1520363170)
        if (isTraceInProgress()) traceEventStart(-1520363170, changed, -1, "com.belrozo.videobox.signin.BiometricActivity.RetryScreen (BiometricActivity.kt:329)")
        BiometricSetupScreen(
            true,
            { },
            { },
            { },
            restartComposer,
            36278
        )
        if (isTraceInProgress()) traceEventEnd()
        restartComposer.endRestartGroup()?.updateScope { c: Composer, _: Int ->
            RetryScreen(c, updateChangedFlags(changed or 1))
        }
    }

    /**
     * Makes exactly the same BiometricSetupScreen call, with the same arguments and flags, as
     * RetryScreen.
     */
    fun RetryScreenDark(composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(1721714036)
        if (isTraceInProgress()) traceEventStart(1721714036, changed, -1, "com.belrozo.videobox.signin.BiometricActivity.RetryScreenDark (BiometricActivity.kt:339)")
        BiometricSetupScreen(
            true,
            { },
            { },
            { },
            restartComposer,
            36278
        )
        if (isTraceInProgress()) traceEventEnd()
        restartComposer.endRestartGroup()?.updateScope { c: Composer, _: Int ->
            RetryScreenDark(c, updateChangedFlags(changed or 1))
        }
    }

    /**
     * Renders the setup screen in non-retry mode (title text plus OK label) with no-op callbacks.
     */
    fun SetupScreen(composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(827500467)
        if (isTraceInProgress()) traceEventStart(827500467, changed, -1, "com.belrozo.videobox.signin.BiometricActivity.SetupScreen (BiometricActivity.kt:309)")
        BiometricSetupScreen(
            false,
            { },
            { },
            { },
            restartComposer,
            36278
        )
        if (isTraceInProgress()) traceEventEnd()
        restartComposer.endRestartGroup()?.updateScope { c: Composer, _: Int ->
            SetupScreen(c, updateChangedFlags(changed or 1))
        }
    }

    /**
     * Makes exactly the same BiometricSetupScreen call, with the same arguments and flags, as
     * SetupScreen.
     */
    fun SetupScreenDark(composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(1741136201)
        if (isTraceInProgress()) traceEventStart(1741136201, changed, -1, "com.belrozo.videobox.signin.BiometricActivity.SetupScreenDark (BiometricActivity.kt:319)")
        BiometricSetupScreen(
            false,
            { },
            { },
            { },
            restartComposer,
            36278
        )
        if (isTraceInProgress()) traceEventEnd()
        restartComposer.endRestartGroup()?.updateScope { c: Composer, _: Int ->
            SetupScreenDark(c, updateChangedFlags(changed or 1))
        }
    }

    /**
     * Builds a constraint layout from top to bottom: a centered column holding the logo when
     * isRetry is true or the title otherwise, then the main button, then a cancel button near the
     * bottom. The main button runs onRetryClicked when isRetry is true and onOkClicked otherwise,
     * and its label follows the same switch. Cancel always runs onCancelClicked.
     */
    fun BiometricSetupScreen(
        isRetry: Boolean, onOkClicked: () -> Unit, onRetryClicked: () -> Unit, onCancelClicked: () -> Unit,
        composer: Composer, changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(349945277)
        // Collect which arguments changed since the previous composition
        var dirtyFlags = changed
        // Each argument owns a 3-bit slot of changed: isRetry 0xe, onOkClicked 0x70,
        // onRetryClicked 0x380 and onCancelClicked 0x1c00. A slot that is 0 is filled by asking
        // the composer; the higher value (4, 32, 256, 2048) means changed and the lower value (2,
        // 16, 128, 1024) means same.
        if ((changed and 0xe) == 0) {
            dirtyFlags = (if (restartComposer.changed(isRetry)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirtyFlags = dirtyFlags or (if (restartComposer.changedInstance(onOkClicked)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirtyFlags = dirtyFlags or (if (restartComposer.changedInstance(onRetryClicked)) 256 else 128)
        }
        val dirty = if ((changed and 0x1c00) == 0) {
            dirtyFlags or (if (restartComposer.changedInstance(onCancelClicked)) 2048 else 1024)
        } else {
            dirtyFlags
        }
        // 1170 is 2+16+128+1024, the "same" value of all four slots. Mask 0x16db also covers bit 0
        // and the top bit of each slot, so the body is skipped only when every argument is
        // unchanged, those bits are clear and the composer is skipping.
        if ((dirty and 0x16db) == 1170 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(349945277, dirty, -1, "com.belrozo.videobox.signin.BiometricActivity.BiometricSetupScreen (BiometricActivity.kt:180)")
            // The whole screen sits inside AppTheme, and the Surface below paints the color
            // scheme's background behind the layout.
            ThemeKt.AppTheme(false, composableLambda(restartComposer, -364341849, true, { composer2: Composer, changed2: Int ->
                if ((changed2 and 0xb) == 2 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(-364341849, changed2, -1, "com.belrozo.videobox.signin.BiometricActivity.BiometricSetupScreen.<anonymous> (BiometricActivity.kt:186)")
                    // Dimension resources come back as Float and are wrapped in Dp where a Dp is
                    // required. bigMargin sets only the cancel button's bottom gap, while
                    // normalMargin sets side insets, button spacing and corner radius.
                    val bigMargin = r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_32dp, composer2, 0)
                    val normalMargin = r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_normal, composer2, 0)
                    androidx.compose.material3.CompiledSurface.Surface(
                        null, null, CompiledMaterialTheme.Instance.colorScheme(composer2, CompiledMaterialTheme.stable).background, 0L, 0.0f, 0.0f, null,
                        composableLambda(composer2, -1850444116, true, { composer3: Composer, changed3: Int ->
                            if ((changed3 and 0xb) == 2 && composer3.skipping) {
                                composer3.skipToGroupEnd()
                            } else {
                                if (isTraceInProgress()) traceEventStart(-1850444116, changed3, -1, "com.belrozo.videobox.signin.BiometricActivity.BiometricSetupScreen.<anonymous>.<anonymous> (BiometricActivity.kt:189)")
                                // logoHeight sizes the square logo image, and itemHeight fixes the
                                // height of both buttons.
                                val logoHeight = r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_wlc_join_btn_width, composer3, 0)
                                val itemHeight = r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_item_height_normal, composer3, 0)
                                // The layout fills the surface and is inset by zm_margin_medium on
                                // every side.
                                val layoutModifier = t.CompiledSize.fillMaxSize(Modifier, 0.0f, 1, null).padding(
                                    Dp(r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_medium, composer3, 0)))
                                composer3.startReplaceableGroup(-270267587)
                                // Remembered constraint layout state
                                composer3.startReplaceableGroup(-3687241)
                                var measurerValue = composer3.rememberedValue()
                                // measurer, scope and the remeasure value are each created only
                                // when their slot holds the Composer.Empty marker. They are stored back
                                // with updateRememberedValue(), so every later pass reuses the same instances.
                                if (measurerValue == Composer.Empty) {
                                    measurerValue = I0.CompiledMeasurer()
                                    composer3.updateRememberedValue(measurerValue)
                                }
                                composer3.endReplaceableGroup()
                                // Each cast holds because its slot is only ever filled here with
                                // that one type, either on the first pass or from the value stored
                                // earlier.
                                val measurer = measurerValue as I0.CompiledMeasurer
                                composer3.startReplaceableGroup(-3687241)
                                var scopeValue = composer3.rememberedValue()
                                if (scopeValue == Composer.Empty) {
                                    scopeValue = ConstraintLayoutScope()
                                    composer3.updateRememberedValue(scopeValue)
                                }
                                composer3.endReplaceableGroup()
                                val scope = scopeValue as ConstraintLayoutScope
                                composer3.startReplaceableGroup(-3687241)
                                var remeasureValue = composer3.rememberedValue()
                                if (remeasureValue == Composer.Empty) {
                                    // The remeasure flag starts false and is handed to the measure
                                    // policy together with the same scope and measurer.
                                    remeasureValue = J.CompiledSnapshotState.mutableStateOf(false, null, 2, null)
                                    composer3.updateRememberedValue(remeasureValue)
                                }
                                composer3.endReplaceableGroup()
                                // Returns a pair: the measure policy passed to MultiMeasureLayout,
                                // and a callback invoked further down when the helpers hash
                                // changes.
                                val pair = I0.CompiledConstraintLayout.rememberConstraintLayoutMeasurePolicy(257, scope, remeasureValue as MutableState<Boolean>, measurer, composer3, 4544)
                                val measurePolicy = pair.first
                                val onHelpersChanged = pair.second
                                // The remembered measurer is exposed as designInfoProvider through
                                // semantics. The content lambda redeclares the constraint scope on
                                // every pass before measurePolicy measures it.
                                m0.CompiledLayout.MultiMeasureLayout(
                                    s0.CompiledSemanticsModifier.semantics(layoutModifier, false, { semantics: SemanticsPropertyReceiver ->
                                        semantics.designInfoProvider = measurer
                                    }, 1, null),
                                    composableLambda(composer3, -819894182, true, { composer4: Composer, changed4: Int ->
                                        if ((changed4 and 0xb) == 2 && composer4.skipping) {
                                            composer4.skipToGroupEnd()
                                        } else {
                                            val helpersHashCode = scope.helpersHashCode
                                            // Clears the scope before this pass declares its three
                                            // refs again.
                                            scope.reset()
                                            val createRefs = scope.createRefs()
                                            // createRefs is destructured into exactly three
                                            // references, in order: the column, the main button
                                            // and the cancel button.
                                            val column = createRefs.component1()
                                            val btnOk = createRefs.component2()
                                            val btnCancel = createRefs.component3()
                                            val modifier = Modifier
                                            val columnMargin = Dp(normalMargin)
                                            composer4.startReplaceableGroup(511388516)
                                            val btnOkChanged = composer4.changed(btnOk)
                                            val columnInvalid = composer4.changed(columnMargin) or btnOkChanged
                                            var columnConstraints = composer4.rememberedValue()
                                            // The column's constraint lambda is cached. It is
                                            // rebuilt only when columnMargin or the btnOk ref it
                                            // reads reports a change, or when the slot still holds
                                            // the Composer.Empty marker on the first pass.
                                            if (columnInvalid || columnConstraints == Composer.Empty) {
                                                // The column spans from the parent's top to btnOk's
                                                // top, inset by normalMargin at start and end. Its
                                                // width fills those constraints and its height wraps
                                                // its content.
                                                columnConstraints = { constrainAs: ConstrainScope ->
                                                    I0.CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
                                                    I0.CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.bottom, btnOk.top, 0.0f, 0.0f, 6, null)
                                                    I0.CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, normalMargin, 0.0f, 4, null)
                                                    I0.CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, normalMargin, 0.0f, 4, null)
                                                    constrainAs.width = Dimension.fillToConstraints
                                                    constrainAs.height = Dimension.wrapContent
                                                }
                                                composer4.updateRememberedValue(columnConstraints)
                                            }
                                            composer4.endReplaceableGroup()
                                            // The column, btnOk and btnCancel refs must all come
                                            // from scope.createRefs() in this pass before any constraint
                                            // lambda that reads them is applied.
                                            val columnModifier = scope.constrainAs(modifier, column, columnConstraints as (ConstrainScope) -> Unit)
                                            val verticalArrangement = Arrangement.Center
                                            val horizontalAlignment = Alignment.CenterHorizontally
                                            composer4.startReplaceableGroup(-483455358)
                                            // Center arrangement with CenterHorizontally alignment
                                            // centers the logo or title both ways inside the
                                            // column's bounds.
                                            val columnMeasurePolicy = t.CompiledColumn.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer4, 54)
                                            val density = LayoutDensityHelper.startGroupAndReadDensity(composer4, -1323940314) as Density
                                            val layoutDirection = composer4.consume(LocalLayoutDirection) as LayoutDirection
                                            val viewConfiguration = composer4.consume(LocalViewConfiguration) as ViewConfiguration
                                            val nodeCompanion = ComposeUiNode
                                            val nodeFactory = nodeCompanion.Constructor
                                            val materialized = m0.CompiledLayout.materializerOf(columnModifier)
                                            if (composer4.applier !is Applier) {
                                                invalidApplier()
                                            }
                                            // The column node is created on the first pass, while
                                            // the composer is inserting, and reused afterwards.
                                            // Its measure policy, density and layout direction are
                                            // then written to it through the updater.
                                            composer4.startReusableNode()
                                            if (composer4.inserting) {
                                                composer4.createNode(nodeFactory)
                                            } else {
                                                composer4.useNode()
                                            }
                                            composer4.disableReusing()
                                            val updater = J.CompiledUpdater.Updater(composer4)
                                            J.CompiledUpdater.set(updater, columnMeasurePolicy, nodeCompanion.SetMeasurePolicy)
                                            J.CompiledUpdater.set(updater, density, nodeCompanion.SetDensity)
                                            J.CompiledUpdater.set(updater, layoutDirection, nodeCompanion.SetLayoutDirection)
                                            MaterializerHelper.materialize(
                                                0, materialized,
                                                NodeUpdaterHelper.skippableUpdater(nodeCompanion, updater, viewConfiguration, composer4, composer4),
                                                composer4, 2058660585
                                            )
                                            val columnScope = ColumnScopeInstance
                                            // isRetry picks the column content: the splash
                                            // drawable sized logoHeight square, or the
                                            // zm_biometric_require_697820 string centered in
                                            // headlineSmall.
                                            if (isRetry) {
                                                composer4.startReplaceableGroup(403077546)
                                                p.CompiledImage.Image(
                                                    r0.CompiledPainterResources.painterResource(R.drawable.zm_launcher_splash, composer4, 0),
                                                    null,
                                                    t.CompiledPadding.padding(modifier.size(Dp(logoHeight)), 0.0f, 0.0f, 3, null),
                                                    null, null, 0.0f, null,
                                                    composer4, 56, 120
                                                )
                                                composer4.endReplaceableGroup()
                                            } else {
                                                composer4.startReplaceableGroup(403078123)
                                                val title = r0.CompiledStringResources.stringResource(R.string.zm_biometric_require_697820, composer4, 0)
                                                val titleStyle = CompiledMaterialTheme.Instance.typography(composer4, CompiledMaterialTheme.stable).headlineSmall
                                                CompiledText.Text(
                                                    title,
                                                    null,
                                                    0L, 0L, null, null, null, 0L, null,
                                                    F0.CompiledTextAlign.box(TextAlign.centerValue()),
                                                    0L, 0, false, 0, 0, null,
                                                    titleStyle,
                                                    composer4, 0, 0, 65022
                                                )
                                                composer4.endReplaceableGroup()
                                            }
                                            LayoutGroupHelper.endLayoutGroups(composer4)
                                            // The main button's action switches on isRetry. For
                                            // example, onResume's not-enrolled branch passes
                                            // isRetry false, so this resolves to the lambda that
                                            // opens security settings.
                                            val btnClick = if (isRetry) onRetryClicked else onOkClicked
                                            val okMargin = Dp(normalMargin)
                                            val okHeight = Dp(itemHeight)
                                            composer4.startReplaceableGroup(1618982084)
                                            // okMargin and okHeight are read by the lambda, and
                                            // btnCancel is too, because the main button's bottom
                                            // links to btnCancel's top.
                                            val okInvalid = composer4.changed(okMargin) or composer4.changed(btnCancel) or composer4.changed(okHeight)
                                            var okConstraints = composer4.rememberedValue()
                                            if (okInvalid || okConstraints == Composer.Empty) {
                                                // The main button is full width between normalMargin
                                                // side insets, has fixed height itemHeight and sits
                                                // normalMargin above cancel. Its top is left open,
                                                // and the column's bottom is tied to it instead.
                                                okConstraints = { constrainAs: ConstrainScope ->
                                                    I0.CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, normalMargin, 0.0f, 4, null)
                                                    I0.CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, normalMargin, 0.0f, 4, null)
                                                    I0.CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.bottom, btnCancel.top, normalMargin, 0.0f, 4, null)
                                                    constrainAs.width = Dimension.fillToConstraints
                                                    constrainAs.height = Dimension.value(Dp(itemHeight))
                                                }
                                                composer4.updateRememberedValue(okConstraints)
                                            }
                                            composer4.endReplaceableGroup()
                                            val okModifier = scope.constrainAs(modifier, btnOk, okConstraints as (ConstrainScope) -> Unit)
                                            val buttonDefaults = androidx.compose.material3.CompiledButtonDefaults.Instance
                                            // The main button's container color is the theme's
                                            // primary color.
                                            val okContainerColor = CompiledMaterialTheme.Instance.colorScheme(composer4, CompiledMaterialTheme.stable).primary
                                            val buttonDefaultsStable = androidx.compose.material3.CompiledButtonDefaults.stable
                                            val okColors = buttonDefaults.buttonColors(
                                                okContainerColor, 0L, 0L, 0L,
                                                composer4, buttonDefaultsStable shl 12, 14
                                            )
                                            androidx.compose.material3.CompiledButton.Button(
                                                btnClick, okModifier, true, RoundedCornerShape(Dp(normalMargin)),
                                                okColors,
                                                null, null, null, null,
                                                composableLambda(composer4, 267038718, true, { _: RowScope, composer5: Composer, changed5: Int ->
                                                    if ((changed5 and 0x51) == 16 && composer5.skipping) {
                                                        composer5.skipToGroupEnd()
                                                    } else {
                                                        if (isTraceInProgress()) traceEventStart(267038718, changed5, -1, "com.belrozo.videobox.signin.BiometricActivity.BiometricSetupScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BiometricActivity.kt:244)")
                                                        // The label follows isRetry just as the click action
                                                        // does, using the retry string in retry mode and the
                                                        // OK string otherwise. It is drawn white, 17sp, bold
                                                        // and centered.
                                                        val label = r0.CompiledStringResources.stringResource(
                                                            if (isRetry) R.string.zm_biometric_retry_697820 else R.string.zm_biometric_ok_697820,
                                                            composer5, 0
                                                        )
                                                        val labelStyle = CompiledMaterialTheme.Instance.typography(composer5, CompiledMaterialTheme.stable).bodyLarge
                                                        val textAlign = TextAlign.centerValue()
                                                        val fontSize = G0.CompiledTextUnit.sp(17)
                                                        val fontWeight = FontWeight.Bold
                                                        CompiledText.Text(
                                                            label,
                                                            null,
                                                            r0.CompiledColorResources.colorResource(R.color.zm_v1_white, composer5, 0),
                                                            fontSize,
                                                            null, fontWeight, null, 0L, null,
                                                            F0.CompiledTextAlign.box(textAlign),
                                                            0L, 0, false, 0, 0, null,
                                                            labelStyle,
                                                            composer5, 199680, 0, 64978
                                                        )
                                                        if (isTraceInProgress()) traceEventEnd()
                                                    }
                                                }),
                                                composer4, 805306752, 480
                                            )
                                            val cancelMargin = Dp(normalMargin)
                                            val cancelBigMargin = Dp(bigMargin)
                                            val cancelHeight = Dp(itemHeight)
                                            composer4.startReplaceableGroup(1618982084)
                                            // Both margins and the height form the cache key for
                                            // the cancel constraint lambda.
                                            val cancelInvalid = composer4.changed(cancelMargin) or composer4.changed(cancelBigMargin) or composer4.changed(cancelHeight)
                                            var cancelConstraints = composer4.rememberedValue()
                                            if (cancelInvalid || cancelConstraints == Composer.Empty) {
                                                // Cancel is pinned bigMargin above the parent's
                                                // bottom, with normalMargin side insets and height
                                                // itemHeight. It anchors the vertical chain of
                                                // column, then main button, then cancel.
                                                cancelConstraints = { constrainAs: ConstrainScope ->
                                                    I0.CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, normalMargin, 0.0f, 4, null)
                                                    I0.CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, normalMargin, 0.0f, 4, null)
                                                    I0.CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.bottom, constrainAs.parent.bottom, bigMargin, 0.0f, 4, null)
                                                    constrainAs.width = Dimension.fillToConstraints
                                                    constrainAs.height = Dimension.value(Dp(itemHeight))
                                                }
                                                composer4.updateRememberedValue(cancelConstraints)
                                            }
                                            composer4.endReplaceableGroup()
                                            val cancelModifier = scope.constrainAs(modifier, btnCancel, cancelConstraints as (ConstrainScope) -> Unit)
                                            // Cancel uses the zm_v2_svg_setting_option color as
                                            // its container instead of the theme primary, with the
                                            // same rounded shape of radius normalMargin.
                                            val cancelColors = buttonDefaults.buttonColors(
                                                r0.CompiledColorResources.colorResource(R.color.zm_v2_svg_setting_option, composer4, 0),
                                                0L,
                                                0L,
                                                0L,
                                                composer4, buttonDefaultsStable shl 12, 14
                                            )
                                            val cancelShape = RoundedCornerShape(Dp(normalMargin))
                                            // (dirty shr 9) and 0xe moves onCancelClicked's 0x1c00
                                            // slot into Button's first argument slot, forwarding
                                            // its change state: 1024 becomes 2 (same) and 2048
                                            // becomes 4 (changed).
                                            androidx.compose.material3.CompiledButton.Button(
                                                onCancelClicked, cancelModifier, true, cancelShape,
                                                cancelColors,
                                                null, null, null, null,
                                                `ComposableSingletons$BiometricActivityKt`.INSTANCE.getCancelButtonLabel(),
                                                composer4, ((dirty shr 9) and 0xe) or 0x30000180, 480
                                            )
                                            // helpersHashCode was read before scope.reset() and the
                                            // three scope.constrainAs() calls. If those calls leave
                                            // scope.helpersHashCode with a different value, onHelpersChanged
                                            // runs within this same pass.
                                            if (scope.helpersHashCode != helpersHashCode) {
                                                onHelpersChanged()
                                            }
                                        }
                                    }),
                                    measurePolicy, composer3, 48, 0
                                )
                                composer3.endReplaceableGroup()
                                if (isTraceInProgress()) traceEventEnd()
                            }
                        }),
                        composer2, 12582912, 123
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }),
                restartComposer, 48, 1)
            if (isTraceInProgress()) traceEventEnd()
        }
        // Recomposition of this scope replays the same four arguments with changed or 1.
        restartComposer.endRestartGroup()?.updateScope { c: Composer, _: Int ->
            BiometricSetupScreen(
                isRetry, onOkClicked, onRetryClicked, onCancelClicked,
                c, updateChangedFlags(changed or 1)
            )
        }
    }
}
