/*
 * Request body whose only added field is a public FeatureEnum, passed in through the constructor.
 */
package com.api.common.net.common.dto;

import com.api.common.constants.FeatureEnum;
import com.api.common.net.BaseDto;

@SuppressWarnings("ALL")
public class ProductListDto extends BaseDto{

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }

    public FeatureEnum feature;
}
