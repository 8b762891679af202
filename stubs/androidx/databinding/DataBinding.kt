// Stand-in for androidx.databinding (DataBindingUtil, ViewDataBinding), which no registry here serves:
// only the members that the app calls. It inflates the layout for real and hands it to the binding class
// of that layout (com.mibero.pennywisemod.databinding.<LayoutName>Binding, through its static bind(View)).
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewDataBinding(val root: View)

object DataBindingUtil {
    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        return bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0), layoutId)
    }

    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val root = inflater.inflate(layoutId, parent, false)
        if (attachToParent) parent?.addView(root)
        return bind(root, layoutId)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> bind(root: View, layoutId: Int): T {
        val layoutName = root.resources.getResourceEntryName(layoutId)
        val className = layoutName.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        return Class.forName("${root.context.packageName}.databinding.$className")
            .getMethod("bind", View::class.java)
            .invoke(null, root) as T
    }
}
