/*
 * Holds stateless helpers for a car library search and for file icons. stringToList breaks a
 * search string into tokens and expands them into every contiguous run of tokens, longest first.
 * filterCarBrand and filterCarModel walk that set in order, so items matching longer fragments are
 * listed before items that only match shorter ones. filterCarModel first narrows by selected price
 * ids through matcherModeOrg. getFileIcon maps the extension code from getFileType to a drawable.
 */
package com.dorrivex.mgccar.util

import android.text.TextUtils
import com.dorrivex.financer.model.CarLibraryBrandResponse
import com.dorrivex.financer.model.CarLibraryModelResponse
import com.dorrivex.mgccar.R

class KtUtil {
    companion object {
        /**
         * 把字符串分割成list，含有以下规则
         *  1.0-9 "."
         *  2.排列组合
         */
        fun stringToList(value: String?): LinkedHashSet<String> {
            //最终结果
            val dataSet = LinkedHashSet<String>()
            if (value == null) return dataSet
            //先拆分成单个
            val charArrays = value.toCharArray()
            //处理后的命令,list<string>
            val tempDataList = ArrayList<String>()
            //临时中转
            val tempSb = StringBuilder()
            // Digits, with a dot between two digits, collect into one number token, and every
            // other character becomes a token of its own; for "A6.5L" the tokens are A, 6.5 and L.
            for (i in charArrays.indices) {
                val c = charArrays[i]
                if (c in '0'..'9' || c == '.') {
                    var upChar: Char = 0.toChar()
                    var nextChar: Char = 0.toChar()
                    if (i - 1 >= 0) {
                        upChar = charArrays[i - 1]
                    }
                    if (i + 1 < charArrays.size) {
                        nextChar = charArrays[i + 1]
                    }
                    if (c in '0'..'9') {
                        tempSb.append(c)
                    } else if (upChar.toInt() != 0 && upChar in '0'..'9' && nextChar.toInt() != 0 && nextChar in '0'..'9') {
                        tempSb.append(".")
                    } else {
                        tempDataList.add(".")
                        if (tempSb.isNotEmpty()) {
                            tempDataList.add(tempSb.toString())
                            tempSb.delete(0, tempSb.length)
                        }
                    }
                } else {
                    if (tempSb.isNotEmpty()) {
                        tempDataList.add(tempSb.toString())
                        tempSb.delete(0, tempSb.length)
                    }
                    tempDataList.add(c.toString() + "")
                }
            }
            // Flushes a number that is still pending when the input ends in a digit.
            if (tempSb.isNotEmpty()) {
                tempDataList.add(tempSb.toString())
                tempSb.delete(0, tempSb.length)
            }
            // 数据组合
            var i = tempDataList.size
            // Takes run lengths from the full token count down to zero; with tokens A, 6.5, L the
            // set gets A6.5L, then A6.5 and 6.5L, then A, 6.5 and L. The length-zero pass adds
            // only empty strings, which the set keeps once.
            while (i >= 0) {
                val maxCount = i--
                for (j in 0 until tempDataList.size + 1 - maxCount) {
                    val subList = tempDataList.subList(j, j + maxCount)
                    tempSb.delete(0, tempSb.length)
                    for (s in subList) {
                        tempSb.append(s)
                    }
                    dataSet.add(tempSb.toString())
                }
            }
            // Drops the empty string from the length-zero pass, so an empty input yields an empty
            // set.
            dataSet.remove("")
            LogUtil.logE(dataSet.toString())
            return dataSet
        }


        fun filterCarBrand(searchValue: String, sourceData: List<CarLibraryBrandResponse.DataBean>): List<CarLibraryBrandResponse.DataBean> {
            val dataList: ArrayList<CarLibraryBrandResponse.DataBean> = ArrayList()
            // An empty search returns the source list itself, unfiltered.
            if (searchValue.isNotEmpty()) {
                val tempList: ArrayList<CarLibraryBrandResponse.DataBean> = ArrayList()
                tempList.addAll(sourceData)
                val temp: Set<String> = stringToList(searchValue)
                // Each brand is taken by the first, and so longest, keyword it contains and is
                // then removed from tempList, so it appears at most once; brands matching no
                // keyword are left out of the result. brand_name must be non-null or the filter
                // throws.
                for (keywords in temp) {
                    val subList: List<CarLibraryBrandResponse.DataBean> = tempList.filter {
                        it.brand_name!!.contains(keywords)
                    }
                    dataList.addAll(subList)
                    tempList.removeAll(subList)
                    // Stops once every brand has been placed, since later keywords could match
                    // nothing more.
                    if (tempList.isEmpty()) {
                        break
                    }
                }
            } else return sourceData
            return dataList
        }

        fun filterCarModel(searchValue: String, orgData: MutableSet<Long>, sourceData: List<CarLibraryModelResponse.DataBean>): List<CarLibraryModelResponse.DataBean> {
            val dataList: ArrayList<CarLibraryModelResponse.DataBean> = ArrayList()
            val tempList: ArrayList<CarLibraryModelResponse.DataBean> = ArrayList()
            // With no selected ids every model is kept; otherwise only models with a price entry
            // whose id is selected.
            if (orgData.isNotEmpty()) {
                tempList.addAll(sourceData.filter {
                    matcherModeOrg(it.price_list, orgData)
                })
            } else {
                tempList.addAll(sourceData)
            }
            // Ranks by keyword the same way as filterCarBrand; an empty search returns the
            // id-narrowed list.
            if (searchValue.isNotEmpty()) {
                val temp: Set<String> = stringToList(searchValue)
                for (keywords in temp) {
                    val subList: List<CarLibraryModelResponse.DataBean> = tempList.filter {
                        it.model_name!!.contains(keywords)
                    }
                    dataList.addAll(subList)
                    tempList.removeAll(subList)
                    if (tempList.isEmpty()) {
                        break
                    }
                }
            } else return tempList
            return dataList
        }

        /**
         * Returns true as soon as one non-null price entry has an id in selectData; an empty list
         * or an empty selection gives false.
         */
        fun matcherModeOrg(orgData: List<CarLibraryModelResponse.PriceBean>, selectData: MutableSet<Long>): Boolean {
            var mathcer = false
            if (orgData.isNotEmpty() && selectData.isNotEmpty())
                for (tempBean: CarLibraryModelResponse.PriceBean? in orgData) {
                    if (tempBean == null) continue
                    mathcer = selectData.contains(tempBean.id)
                    if (mathcer) {
                        break
                    }
                }
            return mathcer
        }

        /**
         * For example "Report.DOCX" yields 101 and the word icon; unknown extensions, including
         * -1, get the generic icon.
         */
        fun getFileIcon(fileName: String): Int {
            return when (getFileType(fileName)) {
                100 -> R.drawable.icon_common_file_ppt
                101 -> R.drawable.icon_common_file_word
                102 -> R.drawable.icon_common_file_excel
                103 -> R.drawable.icon_common_file_pdf
                104 -> R.drawable.icon_common_file_zip
                else -> R.drawable.icon_common_file_other
            }
        }

        fun getFileType(fileName: String): Int {
            // Reads the text after the last dot and compares it ignoring case; a name with no dot,
            // or one ending in a dot, gives -1.
            if (TextUtils.isEmpty(fileName)) return -1
            val index = fileName.lastIndexOf('.')
            if (index == -1) return -1
            val substring = fileName.substring(index + 1)
            if (TextUtils.isEmpty(substring)) return -1
            if (substring.equals("doc", ignoreCase = true) || substring.equals("docx", ignoreCase = true))
                return 101
            if (substring.equals("xls", ignoreCase = true) || substring.equals("xlsx", ignoreCase = true))
                return 102
            if (substring.equals("ppt", ignoreCase = true) || substring.equals("pptx", ignoreCase = true))
                return 100
            if (substring.equals("pdf", ignoreCase = true))
                return 103
            if (substring.equals("rar", ignoreCase = true) || substring.equals("zip", ignoreCase = true))
                return 104
            return -1
        }
    }
}
