// Stand-in for the missing com.dreamlin base library: the members this app calls.
package com.dreamlin.data_core.interceptor

object Common {
    // The common request headers, in the order they were put.
    val headers = LinkedHashMap<String, String>()
}
