@file:Suppress("ClassName")

// R8 name of androidx.compose.ui.text's TextStyle, as the billing screens use it.
package u0

typealias G_2 = androidx.compose.ui.text.TextStyle
