/*
 * Base activity that inflates a view binding, sets it as the content view and, when the layout
 * holds an AppBarLayout, uses that toolbar as the action bar before handing off to subclasses.
 * onCreate runs in a fixed order: inflate and set content, fill activity and context, set up the
 * toolbar, then call initView and loadData. Because of that order, subclasses can use both binding
 * and the toolbar in either hook. Titles go to the toolbar's own title view when a toolbar was
 * bound, otherwise to the framework title, and resume and pause are reported to the Umeng
 * analytics agent.
 */
package com.api.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.api.common.categories.findView
import com.api.common.categories.viewBindingInflate
import com.api.common.databinding.AppToolbarBinding
import com.google.android.material.appbar.AppBarLayout
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity<VB:ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before any subclass hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:VB

    lateinit var activity: FragmentActivity
    /**
     * Holds the application context, not this activity.
     */
    lateinit var context: Context

    /**
     * Stays null when the layout has no AppBarLayout, and again after onDestroy; toolbar code
     * reaches it only through requireToolbarBinding, which skips the block while it is null.
     */
    private var toolbarBinding:AppToolbarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = this.viewBindingInflate()
        setContentView(binding.root)
        activity = this
        context = this.applicationContext
        // Must come after binding is assigned and set as content, because initToolbar searches
        // binding.root for the AppBarLayout.
        initToolbar()
        initView(binding,savedInstanceState)
        loadData()
    }

    abstract fun initView(binding:VB,savedInstanceState:Bundle?)

    abstract fun loadData()

    // Binds the toolbar when the layout contains an AppBarLayout and uses it as the action bar
    private fun initToolbar() {
        requireBinding{ viewBinding ->
            if (viewBinding.root is ViewGroup) {
                toolbarBinding = findView<AppBarLayout>(
                    viewBinding.root as ViewGroup,
                    AppBarLayout::class.java
                )?.let { AppToolbarBinding.bind(it) }
            }
            requireToolbarBinding{
                setSupportActionBar(it.toolbar)
                // Both the default title and the up arrow are turned off, so text appears only
                // through toolbarTitle via setTitle, and the arrow only after showBackDrawable.
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowTitleEnabled(false)
                it.toolbar.title = ""
            }
        }
    }

    /**
     * With a drawable, it replaces the navigation icon and sets the collapse icon, even to null;
     * without one, it enables the default up indicator. In both cases a navigation click calls
     * onBackPressed, and without a toolbar nothing happens.
     */
    fun showBackDrawable(drawable: Drawable? = null, collapseIcon:Drawable? = null){
        val actionBar = supportActionBar
        requireToolbarBinding {
            if(drawable != null){
                it.toolbar.navigationIcon = drawable
                it.toolbar.collapseIcon = collapseIcon
            }else{
                actionBar?.setDisplayHomeAsUpEnabled(true)
            }
            it.toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun setTitle(title: CharSequence?) {
        // For example, setTitle("Settings") writes into toolbarTitle when a toolbar is bound;
        // otherwise the framework title is set.
        toolbarBinding?.let{
            it.toolbarTitle.text = title
        }?: super.setTitle(title)
    }

    override fun setTitle(titleId: Int) =
        if(toolbarBinding != null){
            // Resolves the resource text and reuses the CharSequence overload, so it follows the
            // same toolbar path.
            this.setTitle(resources.getText(titleId))
        }else{
            super.setTitle(titleId)
        }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(context)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        toolbarBinding = null
    }

    fun requireBinding(): VB = binding

    /**
     * Runs the block at once with binding, so it throws if called before onCreate assigns it.
     */
    fun requireBinding(bindFunc: (VB) -> Unit) = bindFunc(binding)

    fun requireToolbarBinding(bindFunc: (AppToolbarBinding) -> Unit) {
        toolbarBinding?.let(bindFunc)
    }
}
