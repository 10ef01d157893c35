package com.priveren.digh.ltshared.utility

import zg.a_2
import zg.d_2
import zg.l_2
import zg.m_2

object Utils {

    // Drops every element equal to false
    @Suppress("UNCHECKED_CAST")
    fun <T> List<Any>.getFilteredList(): List<T> =
        filter { (it != false) } as List<T>

    fun getCurrentDate():Long{
        return  m_2.a(m_2.b(a_2.a.a(), l_2.Companion.a()), l_2.Companion.a()).j()
    }

    fun getEpocDateFromTimeZone(epocDate: Long): Long{
        return m_2.a(m_2.b(d_2.Companion.b(epocDate), l_2.Companion.a()), l_2.Companion.a()).j()
    }

}
