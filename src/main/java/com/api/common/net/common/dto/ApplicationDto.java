/*
 * Request body that copies the static BaseDto.application value into its own application field.
 */
package com.api.common.net.common.dto;

import com.api.common.net.BaseDto;

@SuppressWarnings("ALL")
public class ApplicationDto extends BaseDto{
    public ApplicationDto() {
        application = BaseDto.application;
    }
}
