/*
 * Request body carrying one order number as a public field, set when it is constructed.
 */
package com.api.common.net.common.dto;

import com.api.common.net.BaseDto;

/**
 * 订单状态查询
 */
@SuppressWarnings("ALL")
public class OrderStatusDto extends BaseDto{

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }

    //orderNo
    public String orderNo;
}
