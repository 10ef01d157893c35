package jobs

import android.app.Application
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy

/**
 * The Application of the job screen tests until the app's own start (VCApplication and its component) is in
 * the build: Hilt's generated components stand here as proxies that hand each activity to [injector] through
 * the injector interfaces named in [injectors].
 */
class JobsTestApp : Application(), GeneratedComponentManager<Any> {

    var injector: (Any) -> Unit = {}
    var injectors: List<Class<*>> = emptyList()

    private fun component(names: List<String>, extra: List<Class<*>> = emptyList(), answer: (String, Array<Any?>) -> Any?): Any {
        lateinit var proxy: Any
        val types = names.map { Class.forName("dagger.hilt.android.$it") } + extra +
            Class.forName("dagger.hilt.internal.GeneratedComponent")
        proxy = Proxy.newProxyInstance(classLoader, types.toTypedArray()) { _, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> names.first()
                else -> answer(method.name, args ?: emptyArray())
            }
        }
        return proxy
    }

    private val activityComponent: Any by lazy {
        val factories = Class.forName("dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories\$InternalFactoryFactory")
            .getDeclaredConstructor(Map::class.java, ViewModelComponentBuilder::class.java)
            .apply { isAccessible = true }
            .newInstance(emptyMap<Class<*>, Boolean>(), null)
        component(listOf("components.ActivityComponent", "internal.lifecycle.DefaultViewModelFactories\$ActivityEntryPoint"),
            injectors) { name, args -> if (name.startsWith("inject")) injector(args[0]!!) else factories }
    }

    private val appComponent: Any by lazy {
        lateinit var activityBuilder: Any
        activityBuilder = component(listOf("internal.builders.ActivityComponentBuilder")) { name, _ ->
            if (name == "build") activityComponent else activityBuilder
        }
        val lifecycle = RetainedLifecycleImpl()
        val retained = component(listOf("components.ActivityRetainedComponent",
            "internal.managers.ActivityComponentManager\$ActivityComponentBuilderEntryPoint",
            "internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint")) { name, _ ->
            if (name == "activityComponentBuilder") activityBuilder else lifecycle
        }
        lateinit var retainedBuilder: Any
        retainedBuilder = component(listOf("internal.builders.ActivityRetainedComponentBuilder")) { name, _ ->
            if (name == "build") retained else retainedBuilder
        }
        component(listOf("internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint"),
            injectors) { name, args -> if (name.startsWith("inject")) injector(args[0]!!) else retainedBuilder }
    }

    override fun generatedComponent(): Any = appComponent
}
