/*
 * Gives subclasses a Hilt fragment component and a view-model factory routed through it; nothing
 * is injected here, and the default factory wraps the one Fragment itself supplies.
 */
package display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt base of DisplayFragment: its component and the Hilt view-model factory; it injects nothing. */
abstract class BaseDisplayFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Built on the first generatedComponent call, then reused for this fragment's lifetime.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
