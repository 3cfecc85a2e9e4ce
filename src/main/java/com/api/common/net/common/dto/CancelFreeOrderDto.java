/*
 * Request body carrying a single repairOrderId, read and set through a plain getter and setter,
 * and 0 until set.
 */
package com.api.common.net.common.dto;

import com.api.common.net.BaseDto;

public class CancelFreeOrderDto extends BaseDto{

    private long repairOrderId;

    public long getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(long repairOrderId) {
        this.repairOrderId = repairOrderId;
    }


}
