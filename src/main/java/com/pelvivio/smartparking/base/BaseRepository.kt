package com.pelvivio.smartparking.base

/**
 *  描述: 项目中所有Repository类的基类.
 */
abstract class BaseRepository
