package com.belrozo.videobox.billing

import E8.a_2
import E8.p_2
import E8.q_2
import G0.e_2
import G0.r_2
import G0.t_2
import I0.j_2
import I0.l_2
import I0.w_2
import J.B0_2
import J.J0_2
import J.O0_2
import J.W_2
import J.f_2
import J.i_2
import J.k_2
import J.m_2
import Q.c_2
import U.h_2
import android.content.res.Configuration
import androidx.compose.material3.G0_2
import androidx.compose.material3.K_2
import androidx.compose.material3.P_2
import androidx.compose.ui.platform.I_2
import androidx.compose.ui.platform.Z_2
import androidx.compose.ui.platform.x1_2
import kotlin.jvm.internal.Lambda
import m0.F_2
import m0.v_2
import o0.g_2
import p.M_2
import t.N_2
import t.a0_2
import t.b0_2
import t.b_2
import u0.G_2
import us.zoom.proguard.ColumnMeasurePolicyHelper
import us.zoom.proguard.ComposeLocals
import us.zoom.proguard.ComposeMaterializer
import us.zoom.proguard.ComposeUpdater
import us.zoom.proguard.RowMeasurePolicyHelper
import us.zoom.videomeetings.R
import J.*
import I0.*
import U.*
import t.*
import o0.*
import s8.*
import s0.*
import androidx.compose.material3.*

/**
 * Two-argument composable body for the subscription screen: a header row with a back button and
 * title over a scrollable column. The margins, callbacks and dirty flags are forwarded unchanged
 * to the constraint-layout content.
 */
internal class SubscriptionDetailScreenALambda(
	private val headerHeight: Float,
	private val onBackPressed: a_2<s8.v_2>,
	private val dirty: Int,
	private val bigMargin24dp: Float,
	private val bigMargin: Float,
	private val normalMargin: Float,
	private val onUiStateChanged: J0_2<*>,
	private val onCallApi: a_2<s8.v_2>,
	private val modifier: h_2,
	private val onMonthlyClicked: a_2<s8.v_2>,
	private val onAnnualClicked: a_2<s8.v_2>,
	private val onSubscribeClicked: a_2<s8.v_2>
) : Lambda<Any?>(2), p_2<Any?, Any?, Any?> {
	fun invoke(composer: k_2, changed: Int) {
		// Masking with 0xb and comparing to 2 requires bit 1 set and bits 0 and 3 clear. Only
		// then, and only if composer.b() is true, is the whole body replaced by composer.i().
		if ((changed and 0xb) == 2 && composer.b()) {
			composer.i()
		} else {
			// Tracing starts only when m_2.M() is true. The closing m_2.W() sits behind the same
			// check, so keep the two paired.
			if (m_2.M()) {
				m_2.X(-745874726, changed, -1,
					"com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous>.<anonymous>"
							+ " (SubscriptionDetailScreenA.kt:293)")
			}

			// Outer column holding the header row and the scrollable content
			composer.E(-483455358)
			val baseModifier = h_2.S2
			val arrangement = b_2.a
			val verticalArrangement = arrangement.f()
			val alignment = U.b_2.a
			val columnPolicy: F_2 = ColumnMeasurePolicyHelper.columnMeasurePolicy(alignment, verticalArrangement, composer, 0, -1323940314)
			val columnDensity = composer.Q(Z_2.d()) as e_2
			val columnLayoutDirection = composer.Q(Z_2.g()) as r_2
			val columnViewConfiguration = composer.Q(Z_2.i()) as x1_2
			val nodeCompanion = g_2.Y2
			val columnFactory = nodeCompanion.a()
			val columnContent: q_2<*, *, *, *> = v_2.b(baseModifier)
			if (composer.t() !is f_2) {
				i_2.c()
			}

			composer.g()
			if (composer.r()) {
				composer.z(columnFactory)
			} else {
				composer.c()
			}

			composer.K()
			val columnUpdater = O0_2.a(composer)
			// The same update order is used for all four layouts: policy, density, layout
			// direction, then view configuration.
			O0_2.c(columnUpdater, columnPolicy, nodeCompanion.d())
			O0_2.c(columnUpdater, columnDensity, nodeCompanion.b())
			O0_2.c(columnUpdater, columnLayoutDirection, nodeCompanion.c())
			ComposeMaterializer.materialize(0, columnContent,
				ComposeUpdater.setViewConfiguration(nodeCompanion, columnUpdater, columnViewConfiguration, composer, composer),
				composer, 2058660585)
			val columnScope = t.p_2.a

			// Header row with back button and title
			val headerModifier = p.e_2.d(b0_2.n(b0_2.o(baseModifier, headerHeight),
				0.0f,
				1,
				null),
				r0.b_2.a(R.color.zm_v1_gray_F500, composer, 0),
				null,
				2,
				null)
			val rowAlignment = alignment.i()
			composer.E(693286680)
			val rowPolicy: F_2 = RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, rowAlignment, composer, 48, -1323940314)
			val rowDensity = composer.Q(Z_2.d()) as e_2
			val rowLayoutDirection = composer.Q(Z_2.g()) as r_2
			val rowViewConfiguration = composer.Q(Z_2.i()) as x1_2
			val rowFactory = nodeCompanion.a()
			val rowContent: q_2<*, *, *, *> = v_2.b(headerModifier)
			if (composer.t() !is f_2) {
				i_2.c()
			}

			composer.g()
			if (composer.r()) {
				composer.z(rowFactory)
			} else {
				composer.c()
			}

			composer.K()
			val rowUpdater = O0_2.a(composer)
			O0_2.c(rowUpdater, rowPolicy, nodeCompanion.d())
			O0_2.c(rowUpdater, rowDensity, nodeCompanion.b())
			O0_2.c(rowUpdater, rowLayoutDirection, nodeCompanion.c())
			ComposeMaterializer.materialize(0, rowContent,
				ComposeUpdater.setViewConfiguration(nodeCompanion, rowUpdater, rowViewConfiguration, composer, composer),
				composer, 2058660585)
			val rowScope = a0_2.a
			// The flags keep bits 16 to 18 of dirty, moved down to bits 1 to 3, plus 0x30000. For
			// example, dirty = 0x20000 gives 0x20000 shr 15 = 4, 4 and 0xe = 4, and 4 or 0x30000 =
			// 0x30004.
			K_2.b(onBackPressed, null, false, null, null, `ComposableSingletons$SubscriptionDetailScreenAKt`.a.a(), composer,
				(dirty shr 15) and 0xe or 0x30000, 30)

			// Title centered in the remaining header space
			val titleArrangement = arrangement.b()
			val titleAlignment = alignment.g()
			val titleFillModifier = b0_2.n(baseModifier, 0.0f, 1, null)
			val noPadding = 0f
			val titleModifier = N_2.m(titleFillModifier, G0.h_2.j(noPadding), G0.h_2.j(noPadding), headerHeight, 0.0f, 8, null)
			composer.E(-483455358)
			val titlePolicy: F_2 = t.m_2.a(titleArrangement, titleAlignment, composer, 54)
			val titleDensity = ComposeLocals.density(composer, -1323940314) as e_2
			val titleLayoutDirection = composer.Q(Z_2.g()) as r_2
			val titleViewConfiguration = composer.Q(Z_2.i()) as x1_2
			val titleFactory = nodeCompanion.a()
			val titleContent: q_2<*, *, *, *> = v_2.b(titleModifier)
			if (composer.t() !is f_2) {
				i_2.c()
			}

			composer.g()
			if (composer.r()) {
				composer.z(titleFactory)
			} else {
				composer.c()
			}

			composer.K()
			val titleUpdater = O0_2.a(composer)
			O0_2.c(titleUpdater, titlePolicy, nodeCompanion.d())
			O0_2.c(titleUpdater, titleDensity, nodeCompanion.b())
			O0_2.c(titleUpdater, titleLayoutDirection, nodeCompanion.c())
			ComposeMaterializer.materialize(0, titleContent,
				ComposeUpdater.setViewConfiguration(nodeCompanion, titleUpdater, titleViewConfiguration, composer, composer),
				composer, 2058660585)
			val title = r0.h_2.a(R.string.zm_subscription_title_378649, composer, 0)
			val titleStyle: G_2 = P_2.a.c(composer, P_2.b).m()
			val titleSize = t_2.d(18)
			G0_2.b(title, null, r0.b_2.a(R.color.zm_v1_white, composer, 0), titleSize, null, null, null, 0L, null, null, 0L, 0, false,
				0, 0, null, titleStyle, composer, 3072, 0, 65522)
			// The title column and then the header row each close with the same P, d, P, P run,
			// innermost first. Adding or removing a layout means keeping these runs matched with
			// the opening calls.
			composer.P()
			composer.d()
			composer.P()
			composer.P()
			composer.P()
			composer.d()
			composer.P()
			composer.P()

			// Vertically scrollable content column
			val scrollModifier = M_2.f(baseModifier, M_2.c(0, composer, 0, 1), false, null, false, 14, null)
			composer.E(-483455358)
			val contentPolicy: F_2 = ColumnMeasurePolicyHelper.columnMeasurePolicy(alignment, arrangement.f(), composer, 0, -1323940314)
			val contentDensity = composer.Q(Z_2.d()) as e_2
			val contentLayoutDirection = composer.Q(Z_2.g()) as r_2
			val contentViewConfiguration = composer.Q(Z_2.i()) as x1_2
			val contentFactory = nodeCompanion.a()
			val scrollContent: q_2<*, *, *, *> = v_2.b(scrollModifier)
			if (composer.t() !is f_2) {
				i_2.c()
			}

			composer.g()
			if (composer.r()) {
				composer.z(contentFactory)
			} else {
				composer.c()
			}

			composer.K()
			val contentUpdater = O0_2.a(composer)
			O0_2.c(contentUpdater, contentPolicy, nodeCompanion.d())
			O0_2.c(contentUpdater, contentDensity, nodeCompanion.b())
			O0_2.c(contentUpdater, contentLayoutDirection, nodeCompanion.c())
			ComposeMaterializer.materialize(0, scrollContent,
				ComposeUpdater.setViewConfiguration(nodeCompanion, contentUpdater, contentViewConfiguration, composer, composer),
				composer, 2058660585)
			// The screen height in dp is read here and handed to the content together with the
			// fixed 780 below.
			val screenHeightDp = (composer.Q(I_2.f()) as Configuration).screenHeightDp

			// Constraint layout with a fixed height of 780dp
			val constraintModifier = b0_2.o(b0_2.n(baseModifier, 0.0f, 1, null), G0.h_2.j(780f))
			composer.E(-270267587)
			composer.E(-3687241)
			var measurerValue = composer.F()
			val composerCompanion = k_2.a
			// A new instance is built only when the composer returns the companion sentinel.
			// Otherwise the stored one is reused, so the measurer keeps its state across passes.
			// The scope and the flag below follow the same rule.
			if (measurerValue === composerCompanion.a()) {
				measurerValue = w_2()
				composer.y(measurerValue)
			}

			composer.P()
			val measurer = measurerValue as w_2
			composer.E(-3687241)
			var scopeValue = composer.F()
			if (scopeValue === composerCompanion.a()) {
				scopeValue = l_2()
				composer.y(scopeValue)
			}

			composer.P()
			val scope = scopeValue as l_2
			composer.E(-3687241)
			var remeasureValue = composer.F()
			if (remeasureValue === composerCompanion.a()) {
				remeasureValue = B0_2.g(false, null, 2, null)
				composer.y(remeasureValue)
			}

			composer.P()
			val measureResult: s8.l_2<*, *> =
				j_2.f(257,
					scope,
					remeasureValue as W_2<Boolean>,
					measurer,
					composer,
					4544)
			// The first half of the pair is the measure policy for the layout. The second half is
			// handed to the content so it can report helper changes.
			val constraintPolicy = measureResult.a() as F_2
			val onHelpersChanged = measureResult.b() as a_2<*>
			v_2.a(s0.l_2.c(constraintModifier,
				false,
				`SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$invoke$lambda$17$lambda$16$$inlined$ConstraintLayout$1`(measurer),
				1,
				null),
				c_2.b(composer,
					-819894182,
					true, `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$invoke$lambda$17$lambda$16$$inlined$ConstraintLayout$2`(scope,
						6,
						onHelpersChanged,
						bigMargin24dp,
						bigMargin,
						normalMargin,
						onUiStateChanged,
						screenHeightDp,
						780,
						onCallApi,
						dirty,
						modifier,
						onMonthlyClicked,
						onAnnualClicked,
						onSubscribeClicked)),
				constraintPolicy,
				composer,
				48,
				0)
			// This closing run is longer than the ones above because the constraint layout and its
			// three stored values add groups of their own.
			composer.P()
			composer.P()
			composer.d()
			composer.P()
			composer.P()
			composer.P()
			composer.d()
			composer.P()
			composer.P()
			if (m_2.M()) {
				m_2.W()
			}
		}
	}

	/**
	 * Untyped bridge: composer must be a k_2 and changed a Number, otherwise the casts throw. The
	 * result is always s8.v_2.a.
	 */
	override fun invoke(composer: Any?, changed: Any?): Any? {
		invoke(composer as k_2, (changed as Number).toInt())
		return s8.v_2.a
	}

}
