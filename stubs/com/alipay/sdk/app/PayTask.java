// Stand-in for the Alipay SDK PayTask (billing, not served): payV2 answers unpaid ("6001", cancelled).
// Only test code may replace the static `answer` hook; nothing here pays.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    /** Makes the result map for an orderInfo; defaults to the unpaid answer. */
    public static Function<String, Map<String, String>> answer = PayTask::unpaid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return answer.apply(orderInfo);
    }

    public static Map<String, String> unpaid(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
