/*
 * Base fragment that inflates its view binding once per view lifecycle and caches the root, so
 * repeated onCreateView calls before onDestroyView return the same view. After each view creation
 * it calls initView and then loadData. On resume and pause it reports page start and end to the
 * Umeng analytics agent, keyed by the concrete class's simple name.
 */
package com.api.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingInflate
import com.umeng.analytics.MobclickAgent

abstract class BaseFragment<VB:ViewBinding> : Fragment() {

    lateinit var binding:VB
    /**
     * Null means the next onCreateView inflates a fresh binding; it is cleared in onDestroyView.
     */
    private var root: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate once and reuse the cached root view until the view is destroyed
        if(root == null){
            binding = this.viewBindingInflate(container,false)
            root = binding.root
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after every onCreateView, including when the cached root was returned, so initView
        // may see the same binding again.
        initView(binding,savedInstanceState)
        loadData()
    }

    abstract fun initView(binding: VB,savedInstanceState:Bundle?)

    abstract fun loadData()

    fun requireBinding(): VB = binding

    fun requireBinding(bindFunc: (VB) -> Unit) = bindFunc(binding)

    override fun onResume() {
        super.onResume()
        // Uses the runtime subclass name, so each subclass is reported as its own page.
        MobclickAgent.onPageStart(this::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forces a new inflate on the next view creation; binding keeps pointing at the old view
        // until then.
        root = null
    }
}
