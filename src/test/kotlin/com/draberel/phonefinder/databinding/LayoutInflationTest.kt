package com.draberel.phonefinder.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import com.draberel.phonefinder.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /** Every binding class in the build inflates its layout: each view it looks up is there, of its type. */
    @Test
    fun everyBindingInTheBuildInflatesItsLayout() {
        val dir = File(javaClass.classLoader!!.getResource("com/draberel/phonefinder/databinding/ActivitySplashBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("com.draberel.phonefinder.databinding." + it.removeSuffix(".class")) }
        assertTrue(bindings.size > 40)
        // activity_main hosts the NavHostFragment, which only a FragmentActivity can inflate (NavGraphTest).
        for (binding in bindings.filter { it != ActivityMainBinding::class.java }) {
            val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            assertTrue(Modifier.isStatic(inflate.modifiers))
            val result = inflate.invoke(null, inflater, FrameLayout(inflater.context), false) as ViewBinding
            assertNotNull(binding.simpleName, result.root)
        }
    }

    /** A popup binds its inflated content with DataBindingUtil.bind, which needs the root's layout tag and the mapper. */
    @Test
    fun popupContentBindsThroughTheMapper() {
        val root = inflater.inflate(R.layout.dialog_loading_clap, FrameLayout(inflater.context), false)
        assertTrue(DataBindingUtil.bind<DialogLoadingClapBinding>(root) is DialogLoadingClapBindingImpl)
    }
}
