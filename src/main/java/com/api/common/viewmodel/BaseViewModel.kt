/*
 * Base view model that exposes its SavedStateHandle as a keyed store, so subclasses keep state
 * across process recreation. Each method forwards to the handle, and set and contains are
 * operators, allowing vm[key] = value and key in vm. The application context must be an
 * Application for the constructor's cast.
 */
package com.api.common.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

open class BaseViewModel constructor(val context: Context, val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(context.applicationContext as Application) {
    fun <T> getLiveData(key: String): MutableLiveData<T> {
        return savedStateHandle.getLiveData(key)
    }

    fun <T> get(key: String): T? {
        return savedStateHandle[key]
    }

    operator fun <T> set(key: String, value: T?) {
        savedStateHandle[key] = value
    }

    operator fun contains(key: String): Boolean {
        return savedStateHandle.contains(key)
    }

    fun keys(): Set<String> {
        return savedStateHandle.keys()
    }

    fun <T> remove(key: String): T? {
        return savedStateHandle.remove(key)
    }
}
