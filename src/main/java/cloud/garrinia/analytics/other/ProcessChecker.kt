package cloud.garrinia.analytics.other

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessChecker {
    /** True in the process named after the package (or when the name can't be read); false without a context. */
    fun isMainProcess(context: Context?): Boolean {
        context ?: return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == context.packageName
    }
}
