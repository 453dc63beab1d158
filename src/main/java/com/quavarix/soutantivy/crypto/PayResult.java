/*
 * Splits the raw pay answer at semicolons and keeps the braced values of resultStatus and result.
 * The memo part and any other part are ignored, and a null input leaves both fields null.
 */
package com.quavarix.soutantivy.crypto;

/**
 * 支付宝支付结果: the answer of PayTask.pay, of the form
 * resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result".
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private static String getValue(String content, String key) {
        String prefix = key + "={";
        // For example, "resultStatus={9000}" is cut after "resultStatus={" and at the last "}",
        // giving "9000".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
