/*
 * File helpers: copy streams into a target in 1024-byte chunks, and write deletes any existing
 * file before writing the bytes.
 */
package com.api.common.categories

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun File.copy(to: File) {
    FileInputStream(this).use { fis ->
        FileOutputStream(to).use { fos -> fis.copyTo(fos, 1024) }
    }
}

fun File.write(data: ByteArray) {
    if (exists()) {
        delete()
    }
    FileOutputStream(this).use { fos ->
        fos.write(data)
    }
}
