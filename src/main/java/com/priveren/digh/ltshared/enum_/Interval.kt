/*
 * Maps calendar units to lowercase string ids; WEEK's ordinal is last.
 */
package com.priveren.digh.ltshared.enum_

enum class Interval(val id: String){
    DAY(id = "day"),
    MONTH(id = "month"),
    YEAR(id = "year"),
    WEEK(id = "week")
}
