/*
 * Supplies legal and third-party page URLs, picking a vendor-specific privacy or agreement page by
 * device brand and appending the common headers as query parameters through appendHeaders. The
 * getter properties rebuild their string on every read, so they pick up the current headers, while
 * the plain vals are fixed strings with no headers.
 */
package app.web

import com.dreamlin.data_core.interceptor.Common
import com.hnly.cyhk.global.GlobalInstance

object LegalUrls {
    val thirdPartyUrl: String
        get() = appendHeaders("https://pages.example/thirdPage.html")
    val localThirdPartyUrl: String
        get() = appendHeaders("file:////android_asset/web/third.html")

    /**
     * These fixed strings carry no headers themselves; vendorPrivacyUrl and vendorAgreementUrl add
     * them when returning one.
     */
    val privacyUrl =
        "https://files.example/app/privacy/cyhk/cyhk-privacy.html"

    val huaweiPrivacyUrl =
        "https://files.example/app/privacy/cyhk/cyhk-huawei-privacy.html"

    val honorPrivacyUrl =
        "https://files.example/app/privacy/cyhk/cyhk-honor-privacy.html"

    val vivoPrivacyUrl =
        "https://files.example/app/privacy/cyhk/cyhk-vivo-privacy.html"

    val xiaomiPrivacyUrl =
        "https://files.example/app/privacy/cyhk/cyhk-xiaomi-privacy.html"

    val oppoPrivacyUrl =
        "https://files.example/app/privacy/cyhk/cyhk-oppo-privacy.html"

    val agreementUrl =
        "https://files.example/app/privacy/cyhk/cyhk-agreement.html"

    val huaweiAgreementUrl =
        "https://files.example/app/privacy/cyhk/cyhk-huawei-agreement.html"

    val honorAgreementUrl =
        "https://files.example/app/privacy/cyhk/cyhk-honor-agreement.html"

    val vivoAgreementUrl =
        "https://files.example/app/privacy/cyhk/cyhk-vivo-agreement.html"

    val xiaomiAgreementUrl =
        "https://files.example/app/privacy/cyhk/cyhk-xiaomi-agreement.html"

    val oppoAgreementUrl =
        "https://files.example/app/privacy/cyhk/cyhk-oppo-agreement.html"

    /**
     * Local asset pages under ApiHolder.assetBaseUrl, with headers appended on each read.
     */
    val userAgreementUrl: String
        get() = appendHeaders("${ApiHolder.assetBaseUrl}agreement.html")
    val privacyPageUrl: String
        get() = appendHeaders("${ApiHolder.assetBaseUrl}privacy.html")

    /**
     * Brands are checked in a fixed order (Huawei, Xiaomi, Vivo, Oppo, Honor) and the first match
     * wins; any other device gets the generic page.
     */
    fun vendorPrivacyUrl(): String =
        appendHeaders(
            when {
                GlobalInstance.isHuawei() -> huaweiPrivacyUrl
                GlobalInstance.isXiaomi() -> xiaomiPrivacyUrl
                GlobalInstance.isVivo() -> vivoPrivacyUrl
                GlobalInstance.isOppo() -> oppoPrivacyUrl
                GlobalInstance.isHonor() -> honorPrivacyUrl
                else -> privacyUrl
            }
        )

    /**
     * Uses the same brand order and fallback as vendorPrivacyUrl, so a device gets privacy and
     * agreement pages of the same vendor.
     */
    fun vendorAgreementUrl(): String =
        appendHeaders(
            when {
                GlobalInstance.isHuawei() -> huaweiAgreementUrl
                GlobalInstance.isXiaomi() -> xiaomiAgreementUrl
                GlobalInstance.isVivo() -> vivoAgreementUrl
                GlobalInstance.isOppo() -> oppoAgreementUrl
                GlobalInstance.isHonor() -> honorAgreementUrl
                else -> agreementUrl
            }
        )

    // Appends the common request headers to the url as query parameters
    fun appendHeaders(url: String): String {
        // Example: headers a=1 and b=2 build "url?a=1&b=2&" ("url&a=1&b=2&" when the url already has a
        // query), then the trailing "&" is cut. With no headers that "?" or "&" is cut, giving the bare url.
        var result = if ("?" in url) "$url&" else "$url?"
        // Keys and values are joined as they are, with no URL encoding.
        Common.headers.forEach { (key, value) -> result += "$key=$value&" }
        return result.substring(startIndex = 0, endIndex = result.length - 1)
    }
}
