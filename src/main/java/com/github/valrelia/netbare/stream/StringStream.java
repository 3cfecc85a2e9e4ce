/*
 * Passes the string's bytes, encoded with the platform default charset, to ByteStream.
 */
package com.github.valrelia.netbare.stream;

public class StringStream extends ByteStream {

    public StringStream(String string) {
        super(string.getBytes());
    }

}
