@file:Suppress("ClassName")

// R8 names of androidx.compose.foundation.selection that screen A calls: selectableGroup, selectable.
package z

import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object a_2 {
    fun a(modifier: Modifier): Modifier = modifier.selectableGroup()
}

object b_2 {
    fun b(modifier: Modifier, selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Unit): Modifier =
        modifier.selectable(selected, enabled, role, onClick)
}
