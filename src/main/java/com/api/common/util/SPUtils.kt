/*
 * Reads and writes one private preferences file opened by init, which must run before either call.
 * The typed accessor is picked from the runtime type of the default or the value. Any other type
 * goes through toString. For example, setParam("k", 1.5) stores the String "1.5", and
 * getParam("k", 0.0) then returns that String, not a Double.
 */
package com.api.common.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences by value type: Boolean, Int, Long, Float, anything else as String.
 */
object SPUtils {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("com.api.common.sp", Context.MODE_PRIVATE)
    }

    /**
     * Returns a value of the same type as defaultValue.
     */
    fun getParam(key: String, defaultValue: Any): Any = when (defaultValue) {
        is Boolean -> sp.getBoolean(key, defaultValue)
        is Int -> sp.getInt(key, defaultValue)
        is Long -> sp.getLong(key, defaultValue)
        is Float -> sp.getFloat(key, defaultValue)
        else -> sp.getString(key, defaultValue.toString()) ?: defaultValue.toString()
    }

    fun setParam(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, while getParam sees the new value at once.
        editor.apply()
    }
}
