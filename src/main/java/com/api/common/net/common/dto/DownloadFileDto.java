/*
 * Request body carrying a single public fileId, set by the constructor.
 */
package com.api.common.net.common.dto;

import com.api.common.net.BaseDto;

public class DownloadFileDto extends BaseDto {
    public long fileId;

    public DownloadFileDto(long fileId) {
        this.fileId = fileId;
    }
}
