/*
 * Declares save, update and delete for any BaseEntity subtype, and save also returns a Long.
 */
package com.api.common.dao

 interface BaseDao<T : BaseEntity> {
     fun save(entity: T): Long

     fun update(entity: T)

     fun delete(entity: T)
}
