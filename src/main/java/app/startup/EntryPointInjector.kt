/*
 * Finds the Hilt component for an activity, fragment, service or component-managing object, then
 * reflectively calls the component's inject method for the target's exact class.
 */
package app.startup

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injects an Android entry point (activity, fragment, service) from its Hilt component: the
 * component implements the entry point's GeneratedInjector, whose one method is inject<Class>(it).
 */
object EntryPointInjector {
    fun inject(target: Any) {
        // Branches are tried in order, so a target that manages its own component uses that
        // component even if it is also an Activity.
        val component = when (target) {
            is GeneratedComponentManager<*> -> target.generatedComponent()
            is Activity -> ActivityComponentManager(target).generatedComponent()
            is Fragment -> FragmentComponentManager(target).generatedComponent()
            is Service -> ServiceComponentManager(target).generatedComponent()
            else -> throw IllegalArgumentException("Not an entry point: ${target.javaClass.name}")
        }
        // Matches name and single parameter type exactly: a HomeActivity needs
        // injectHomeActivity(HomeActivity), so a subclass of an injectable class fails unless it
        // has its own method.
        val injector = component.javaClass.interfacesOfAll()
            .flatMap { it.methods.asList() }
            .firstOrNull { it.name == "inject" + target.javaClass.simpleName && it.parameterTypes.singleOrNull() == target.javaClass }
            ?: throw IllegalStateException("${component.javaClass.name} cannot inject ${target.javaClass.name}")
        // Exceptions thrown by the inject method arrive wrapped in InvocationTargetException.
        injector.invoke(component, target)
    }

    /**
     * Collects the interfaces each class in the superclass chain declares; Class.methods on each
     * also includes methods inherited from superinterfaces.
     */
    private fun Class<*>.interfacesOfAll(): List<Class<*>> =
        generateSequence(this) { it.superclass }.flatMap { it.interfaces.asSequence() }.toList()
}
