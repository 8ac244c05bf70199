/*
 * Builds in-memory RemoteConfig objects for ads. createEmptyConfig returns one with no providers
 * or pages. createSampleConfig combines one provider from createServerConfig with the page list
 * from createTaskList, and that page's only request comes from createSampleItem. Data flows
 * bottom-up: request params go into a page, then pages and providers go into the config, and
 * version, configId and package name are set directly. Each call builds fresh objects, so a result
 * can be changed without affecting later calls.
 */
package app.ads.page

import app.ads.core.config.params.AdPage
import app.ads.core.config.params.AdRequestParams
import app.ads.core.config.params.AdsProviderParams
import app.ads.core.config.params.ConnectionSettings
import app.ads.sdk.config.model.NetPolicy
import app.ads.sdk.config.model.PortList
import app.ads.core.config.params.RemoteConfig
import app.ads.sdk.config.model.RetryPolicy
import app.ads.sdk.config.model.ScheduleRule
import app.ads.core.config.params.SplashParams

object SampleConfigs {

    /**
     * Returns a one-element collection holding a page of type 0 with the given name, a 5000 ms
     * timeout and exactly one request built by createSampleItem.
     */
    fun createTaskList(
        name: String,
    ): Collection<AdPage> {
        val page0 = AdPage()
        page0.type = 0
        page0.name = name
        page0.timeoutMs = 5000

        val cmdList0 = java.util.ArrayList<AdRequestParams>()
        cmdList0.add(
            createSampleItem()
        )

        // The page stores its requests as an array, so the list is copied out here; items added to
        // cmdList0 after this line would not reach the page.
        page0.requests = cmdList0.toTypedArray()

        val result = java.util.ArrayList<AdPage>()
        result.add(page0)
        return result
    }

    /**
     * Returns provider params of type 0 with an empty port list and eight schedule rules, one each
     * for types 0, 1, 2, 3, 6, 5, 7 and 9, all with the same interval.
     */
    fun createServerConfig(): AdsProviderParams {

        val serverEntry = AdsProviderParams()

        serverEntry.type = 0
        serverEntry.providerId = "YOUR_PROVIDER_APP_ID"
        val portList = PortList()
        portList.ports = IntArray(0)
        serverEntry.setPortList(portList)


        val rules = ArrayList<ScheduleRule>()
        // The variable is reassigned to a new ScheduleRule after each add, so every entry in the
        // list is a distinct object rather than one instance changed over and over.
        var launchRule = ScheduleRule()

        launchRule.type = 0
        // 2 * 3600 = 7200 seconds, which is two hours; every rule below repeats this value.
        launchRule.intervalSeconds = 2 * 3600
        rules.add(launchRule)


        launchRule = ScheduleRule()
        launchRule.type = 1
        launchRule.intervalSeconds = 2 * 3600
        rules.add(launchRule)

        launchRule = ScheduleRule()
        launchRule.type = 2
        launchRule.intervalSeconds = 2 * 3600
        rules.add(launchRule)

        launchRule = ScheduleRule()
        launchRule.type = 3
        launchRule.intervalSeconds = 2 * 3600
        rules.add(launchRule)

        val launchRule0 = ScheduleRule()
        launchRule0.type = 6
        launchRule0.intervalSeconds = 2 * 3600
        rules.add(launchRule0)

        var launchRule5 = ScheduleRule()
        launchRule5.type = 5
        launchRule5.intervalSeconds = 2 * 3600
        rules.add(launchRule5)

        launchRule5 = ScheduleRule()
        launchRule5.type = 7
        launchRule5.intervalSeconds = 2 * 3600
        rules.add(launchRule5)

        launchRule5 = ScheduleRule()
        launchRule5.type = 9
        launchRule5.intervalSeconds = 2 * 3600
        rules.add(launchRule5)


        serverEntry.scheduleRules = rules.toTypedArray()


        return serverEntry

    }

    /**
     * Builds one request whose connection uses type 0, a 10000 ms timeout, flag 0 and 10 retries.
     * It also gets splash params with fresh net and retry policies and the net policy enabled.
     */
    fun createSampleItem(
    ): AdRequestParams {

        val sample = AdRequestParams()

        val connectionJ = ConnectionSettings()
        sample.connection = connectionJ
        connectionJ.type = 0
        connectionJ.appId = "YOUR_AD_APP_ID"
        connectionJ.timeoutMs = 10000
        connectionJ.flag = 0
        connectionJ.retries = 10

        val splashParams = SplashParams()
        splashParams.netPolicy = NetPolicy()
        splashParams.retryPolicy = RetryPolicy()
        splashParams.netPolicy = NetPolicy()
        splashParams.netPolicy.enabled = true
        sample.setSplashParams(splashParams)

        return sample
    }

    /**
     * Produces configId 1 with zero-length provider and page arrays, so code that iterates over it
     * finds no entries instead of null.
     */
    fun createEmptyConfig(): RemoteConfig {

        val config = RemoteConfig()
        config.version = 1
        config.configId = 1
        config.packageName = "com.example.client"  // 包名
        config.providers = ArrayList<AdsProviderParams>().toTypedArray()// 空的提供商参数数组
        config.pages = ArrayList<AdPage>().toTypedArray() // 空的广告页面数组
        return config

    }

    /**
     * Uses configId 2 to tell this filled config apart from the empty one; it carries one provider
     * and the pages from createTaskList named "splash_express".
     */
    fun createSampleConfig(): RemoteConfig {
        val demo = RemoteConfig()

        demo.version = 1
        demo.configId = 2
        demo.packageName = "com.example.client"  // 包名

        val listProvider = java.util.ArrayList<AdsProviderParams>()
        var provider = createServerConfig()
        listProvider.add(provider)
        demo.providers = listProvider.toTypedArray()

        val listPages = java.util.ArrayList<AdPage>()
        listPages.addAll(createTaskList("splash_express"))
        demo.pages = listPages.toTypedArray()

        return demo

    }


}
