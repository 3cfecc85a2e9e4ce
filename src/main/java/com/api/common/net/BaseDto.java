package com.api.common.net;

/**
 * Base of every request body. The common values (channels, device id, token) travel as headers
 * added by CommonInterceptor, so the body holds only each DTO's own fields.
 */
public class BaseDto {
    /**
     * Static, so Gson leaves it out of the body; ApplicationDto's assignment reads this same field.
     */
    public static String application = "";
}
