/*
 * Creates view models for an owner in one of two ways, chosen by kind. With kind 0 it builds a
 * per-view-model component from the holder's singleton and retained components and a saved-state
 * handle. It then maps class names to providers and returns a model either from a provider or from
 * a creation callback found in the extras, attaching a closeable that clears a lifecycle object.
 * With any other kind it walks the owner's application context up to the Application, takes its
 * singleton component, and wraps a new retained component together with the extras in a
 * RetainedComponentViewModel.
 */
package app.viewmodel

import activity.ScreenState
import android.app.Application
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ComponentImpl
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import app.di.AppComponent
import app.retained.RetainedComponentViewModel
import app.state2.MultiStateHolder
import collect.ArrayBackedMap
import collect.Checks
import holder.ExtrasHolder
import inject.EntryPointLookup
import maps.MapBuilder
import provider.ValueProvider
import java.io.Closeable

/**
 * The owner must be a MultiStateHolder when kind is 0 and a ScreenState otherwise; if it is not,
 * the cast throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
public class ViewModelFactory(public val owner: Any, public val kind: Int) : ViewModelProvider.Factory {

  /**
   * Every call builds a fresh component and provider map, so nothing is cached from one call to
   * the next.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
  // kind 0 resolves @HiltViewModel classes; any other kind builds the activity-retained component holder
  when(kind) {0 -> { 
// It is created once per view model and is cleared only through the closeable added at the end of
// this branch.
val lifecycle = ViewModelLifecycle()
// This throws IllegalArgumentException if the extras lack the saved-state registry owner or the
// view-model store owner.
val savedStateHandle = extras.createSavedStateHandle()
val holder = owner as MultiStateHolder
val retainedComponent = holder.retainedComponent as ComponentImpl
val singletonComponent = holder.singletonComponent as SingletonComponentImpl
// The new component joins the holder's singleton and retained components with this handle, and it
// also serves as the key for the entry point lookups.
val component = ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle)
// The lookup result is used through the component implementation type, and its provider fields
// fill the map below.
val entryPoint = EntryPointLookup.get(ViewModelEntryPoint::class.java, component) as ViewModelComponentImpl

// View model providers keyed by class name
Checks.requireNonNegative(44, "expectedSize")
// The keys must match Class.name of the requested model exactly, because the lookup below uses
// modelClass.name.
val builder = MapBuilder(44, 3)
builder.put("na.m", entryPoint.naMViewModelProvider)
builder.put("xa.q", entryPoint.xaQViewModelProvider)
builder.put("Ea.d", entryPoint.EaDViewModelProvider)
builder.put("Fa.C", entryPoint.FaCViewModelProvider)
builder.put("Ga.j", entryPoint.GaJViewModelProvider)
builder.put("oa.B", entryPoint.oaBViewModelProvider)
builder.put("pa.g", entryPoint.paGViewModelProvider)
builder.put("sa.k", entryPoint.saKViewModelProvider)
builder.put("ta.v", entryPoint.taVViewModelProvider)
builder.put("ra.g", entryPoint.raGViewModelProvider)
builder.put("ra.k", entryPoint.raKViewModelProvider)
builder.put("ua.O", entryPoint.uaOViewModelProvider)
builder.put("Ba.w", entryPoint.BaWViewModelProvider)
builder.put("va.o", entryPoint.vaOViewModelProvider)
builder.put("Ja.F", entryPoint.JaFViewModelProvider)
builder.put("wa.O", entryPoint.waOViewModelProvider)
builder.put("Ma.k", entryPoint.MaKViewModelProvider)
builder.put("ya.G", entryPoint.yaGViewModelProvider)
builder.put("za.s", entryPoint.zaSViewModelProvider)
builder.put("Za.D", entryPoint.ZaDViewModelProvider)
builder.put("ab.h", entryPoint.abHViewModelProvider)
builder.put("com.calvazo.android.ui.screens.onboarding.phone.input.f", entryPoint.phoneInputViewModelProvider)
builder.put("com.calvazo.android.ui.screens.onboarding.login.c", entryPoint.loginViewModelProvider)
builder.put("com.calvazo.android.ui.screens.onboarding.phone.validate.e", entryPoint.phoneValidateViewModelProvider)
builder.put("h9.e", entryPoint.h9EViewModelProvider)
builder.put("La.r0", entryPoint.LaR0ViewModelProvider)
builder.put("Na.c", entryPoint.NaCViewModelProvider)
builder.put("com.calvazo.android.ui.screens.onboarding.allow_notifications.d", entryPoint.allowNotificationsViewModelProvider)
builder.put("Ma.y", entryPoint.MaYViewModelProvider)
builder.put("com.calvazo.android.ui.screens.onboarding.username_handle.e", entryPoint.usernameHandleViewModelProvider)
builder.put("com.calvazo.android.ui.screens.onboarding.whats_your_name.e", entryPoint.whatsYourNameViewModelProvider)
builder.put("Wa.w", entryPoint.WaWViewModelProvider)
builder.put("Va.M", entryPoint.VaMViewModelProvider)
builder.put("Aa.m", entryPoint.AaMViewModelProvider)
builder.put("Aa.W", entryPoint.AaWViewModelProvider)
builder.put("Xa.d", entryPoint.XaDViewModelProvider)
builder.put("Ya.G", entryPoint.YaGViewModelProvider)
builder.put("Da.e", entryPoint.DaEViewModelProvider)
builder.put("Ca.j", entryPoint.CaJViewModelProvider)
builder.put("Ha.D", entryPoint.HaDViewModelProvider)
builder.put("Ia.g", entryPoint.IaGViewModelProvider)
builder.put("qa.X", entryPoint.qaXViewModelProvider)
builder.put("bb.p", entryPoint.bbPViewModelProvider)
builder.put("com.calvazo.android.ui.screens.onboarding.welcome.d", entryPoint.welcomeViewModelProvider)
// Any class name that is not put here gives a null provider at lookup.
val viewModelMap = builder.build()

if (modelClass == null) {
    throw IllegalArgumentException("Key must be a class")
}
// This is null when the class has no entry, and whether it is null decides which of the branches
// below is legal.
val viewModelProvider = viewModelMap.get(modelClass.name) as ValueProvider?

val creator = extras.get(ViewModelExtras.CREATION_CALLBACK_KEY) as ((Any) -> Any)?

// Assisted factories are looked up in an empty map
EntryPointLookup.get(ViewModelEntryPoint::class.java, component) as ViewModelEntryPoint
val assistedFactory = ArrayBackedMap.EMPTY.get(modelClass)

// Exactly one source must apply: a provider with no callback, or an assisted factory with a
// callback. Every other combination throws.
val viewModel = if (assistedFactory == null) {
    if (creator != null) {
        throw IllegalStateException(
            "Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
    }
    if (viewModelProvider == null) {
        throw IllegalStateException(
            "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
    }
    // The provider's result is cast to ViewModel, which throws ClassCastException if it is
    // anything else.
    viewModelProvider.get() as ViewModel
} else {
    if (viewModelProvider != null) {
        throw AssertionError(
            "Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
    }
    if (creator == null) {
        error("Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
    }
    // The callback receives the assisted factory itself and must return the built view model.
    creator(assistedFactory) as ViewModel
}

// A view model closes its registered closeables when it is cleared, which in turn clears this
// lifecycle.
viewModel.addCloseable(Closeable {
    lifecycle.onCleared()
})

return viewModel as T
}
else -> { 
// This carries the incoming extras into the RetainedComponentViewModel returned below.
val extrasHolder = ExtrasHolder(11)
extrasHolder.extras = extras
// If the application context is already an Application, it is used directly; otherwise its wrapper
// chain is followed through baseContext until an Application turns up.
val application = (owner as ScreenState).let {
    var context = it.applicationContext
    if (context is Application) {
        context
    } else {
        // return@let hands the Application it found back as the result of let, not as the return
        // value of create.
        while (context is ContextWrapper) {
            if (context is Application) {
                return@let context
            }
            context = context.baseContext
        }
        // This is reached when the wrapper chain runs out without an Application, so in that case
        // no model is returned.
        throw IllegalStateException(
            "Could not find an Application in the given context: ${it.applicationContext}")
    }
}
// The Application serves as the lookup key for the app component, whose singleton component seeds
// the new retained component.
val singletonComponent = (EntryPointLookup.get(AppComponent::class.java, application) as SingletonComponentImpl).singletonComponent
val component = ComponentImpl(singletonComponent)

// Each call wraps its own new ComponentImpl, so two returned models never share one.
return RetainedComponentViewModel(component, extrasHolder) as T
}
}
  }
}
