// Stand-in for JetpackMvvm's ext helpers: the ViewModel and ViewBinding classes read from a class's type
// arguments, Fragment.nav(), and the request launcher of BaseViewModel.
package me.hgj.jetpackmvvm.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import java.lang.reflect.ParameterizedType

/** The first type argument of [obj]'s class (or of a superclass) that is a [base] subclass. */
private fun typeArgument(obj: Any, base: Class<*>): Class<*> {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && base.isAssignableFrom(it) }?.let { return it as Class<*> }
        type = type.superclass
    }
    error("${obj.javaClass.name} names no ${base.simpleName} type argument")
}

/** Typed as a Class, so that ViewModelProvider's Class and KClass overloads of get() leave no doubt. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> = typeArgument(obj, ViewModel::class.java) as Class<VM>

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBindingWithGeneric(
    layoutInflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): VB = typeArgument(this, ViewBinding::class.java)
    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    .invoke(null, layoutInflater, parent, attachToParent) as VB

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.setValue(loadingMessage)
    val result = runCatching { block() }
    if (isShowDialog) loadingChange.dismissDialog.setValue(false)
    result.onSuccess(success).onFailure { error(it as? AppException ?: AppException(it.message ?: it.toString(), it)) }
}
