package us.zoom.proguard

import android.content.Context
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

// The controllers of the meeting screen's pages, one per page, given out by ZmMeetingComponent's page
// services. They have no work of their own yet: each runs the base's lifecycle.

class ZmMeetingRootController(override val context: Context) : ZmAbsComposePageController()

class ZmMeetingControlController(override val context: Context) : ZmAbsComposePageController()

class ZmMeetingTipController(override val context: Context) : ZmAbsComposePageController()

class ZmMeetingPopupController(override val context: Context) : ZmAbsComposePageController()

class ZmMeetingAlertController(override val context: Context) : ZmAbsComposePageController()
