package com.api.common.categories

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Truncates `to`, then copies in 1 KiB chunks until read returns -1.
 */
fun File.copy(to: File) {
    FileInputStream(this).use { fis ->
        FileOutputStream(to).use { fos ->
            val data = ByteArray(1024)
            var len = 0
            while (len != -1) {
                len = fis.read(data)
                if (len != -1) {
                    fos.write(data, 0, len)
                }
            }
        }
    }
}

/**
 * Deletes any existing file first, then writes all of data.
 */
fun File.write(data: ByteArray) {
    if (exists()) {
        delete()
    }
    FileOutputStream(this).use { fos ->
        fos.write(data)
    }
}
