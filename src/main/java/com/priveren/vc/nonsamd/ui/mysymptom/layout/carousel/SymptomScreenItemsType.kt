/*
 * Gives Gson the full generic list type that getScreenItems parses.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel

import com.google.gson.reflect.TypeToken
import mirinor.CarouselSymptomsScreenItems

internal class MyListType : TypeToken<List<CarouselSymptomsScreenItems>>()
