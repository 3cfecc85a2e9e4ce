package com.api.common.net.common.dto

import com.api.common.net.BaseDto

/**
 * 注册、登录
 */
class RegisterUserDto(var userName: String, var password: String) : BaseDto()
