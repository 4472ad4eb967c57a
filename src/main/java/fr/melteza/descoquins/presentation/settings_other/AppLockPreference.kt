/*
 * Checkbox preference whose own click handling does nothing, so its checked state changes only
 * when code sets it, while an attached OnPreferenceClickListener still runs.
 */
package fr.melteza.descoquins.presentation.settings_other

import android.content.Context
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference

class AppLockPreference : CheckBoxPreference {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onClick() {}
}
