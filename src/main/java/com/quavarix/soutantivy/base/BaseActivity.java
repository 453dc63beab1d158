/*
 * Activity base offering extractSixDigitCode, which returns the first run of exactly six digits in
 * a text, or null when the input is empty or nothing matches.
 */
package com.quavarix.soutantivy.base;

import android.app.Activity;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends Activity
{
    /**
     * The lookarounds reject digits on either side: in "no. 1234567" nothing matches, while "code
     * 123456." yields "123456".
     */
    private static String sixDigitPattern = "(?<!\\d)\\d{6}(?!\\d)";
    
    public String extractSixDigitCode(String rawText)
    {
        String code = null;
        
        if (!TextUtils.isEmpty(rawText))
        {
            Pattern pattern = Pattern.compile(sixDigitPattern);
            Matcher matcher = pattern.matcher(rawText);
            // 查找符合样例的子串  
            if (matcher.find())
            {
                code = matcher.group();
            }
        }
        return code;
    }
}
