/*
 * Base for fragments: it builds a settings component from the host activity's component on first
 * request and releases the subclass's presenter when the view is destroyed.
 */
package fr.melteza.descoquins.ui

import androidx.fragment.app.Fragment
import fr.melteza.descoquins.injection.component.SettingsComponent
import fr.melteza.descoquins.di.FragmentModule

abstract class BaseFragment: Fragment() {

    private var fragmentComponent: SettingsComponent? = null

    /**
     * The fragment must be attached to a BaseActivity; a detached fragment has a null activity and
     * throws here too. The result is cached for later calls.
     */
    fun getFragmentComponent(): SettingsComponent {
        if (fragmentComponent == null) {
            if (activity !is BaseActivity) {
                throw IllegalStateException("The activity of this fragment is not an instance of BaseActivity")
            }
            val activityComponent = (activity as BaseActivity).appComponent
            fragmentComponent = activityComponent.createSettingsComponent(FragmentModule(this))
        }
        return fragmentComponent!!
    }

    abstract fun releasePresenter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown, each time the view goes away.
        releasePresenter()
    }
}
