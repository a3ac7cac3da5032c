package com.example.newmidou.utils;

/**
 * 字符串的工具类
 */
public final class StringTool {
    // 仅静态方法
    public StringTool() {
    }

    /**
     * 拼接字符串，类似于Perl 的 join 函数。
     * <h1>示例</h1>
     * <pre>
     * StringTool.join(null, null)            = null
     * StringTool.join([], null)              = ""
     * StringTool.join([null], null)          = ""
     * StringTool.join([“a”, “b”, “c”], “–”) = “a–b–c”
     * StringTool.join([“a”, “b”, “c”], null) = “abc”
     * StringTool.join([“a”, “b”, “c”], “”)   = “abc”
     * StringTool.join([null, “”, “a”], ‘,’)  = “,,a”
     * </pre>
     * <h1>参数</h1>
     * <ol>
     * <li><b>strings</b> 要拼接的字符串数组</li>
     * <li><b>separator</b> 分隔符</li>
     * </ol>
     * <h1>返回值</h1>
     * <p>
     * 拼接后的字符串,如果入参为null，返回null
     */
    public static String join(String[] strings, String separator) {
        // A null array gives null. An empty array gives "".
        if (strings == null) {
            return null;
        }
        // The builder capacity is only an estimate based on the first element, so ["ab","c"] with
        // "-" reserves (2+1)*2 = 6. A null first element counts as 16.
        int length = strings.length;

        // 如果分割为null，则设定为空字符串
        int separatorLength = ((separator != null && !separator.equals("")) ? separator.length() : 0);
        // 计算字符串大概长度
        int bufSize =
                (length == 0 ? 0 : ((strings[0] == null ? 16 : strings[0].length()) + separatorLength)) * length;
        // 准备buffer
        StringBuilder buf = new StringBuilder(bufSize);

        // 拼接
        for (int i = 0; i < length; i++) {
            // The separator goes between elements even when an element is null, so [null,"","a"]
            // with "," gives ",,a".
            if (i > 0 && separator != null) {
                buf.append(separator);
            }
            if (strings[i] != null) {
                buf.append(strings[i]);
            }
        }

        // 输出结果
        return buf.toString();
    }


    /**
     * 将输入的字符串数组转换为Json数组的元素（带引号、逗号分隔）。
     *
     * @param ss 要转码的数组
     * @return 转码后的字符串
     */
    public static String jsonJoin(final String[] ss) {
        // A null array or a null first element throws NullPointerException. A later null element
        // is written as "null" inside quotes, and quotes within an element are written as is.
        final int length = ss.length;
        // 计算大概的长度
        final int len = length == 0 ? 0 : (ss[0].length() + 3) * length;
        // For example ["ab","c"] reserves (2+3)*2 = 10 and yields "ab","c" with each element
        // quoted.
        StringBuilder buf = new StringBuilder(len);
        for (int i = 0; i < length; i++) {
            // 输出首个分隔符
            if (i > 0) {
                buf.append(',');
            }
            buf.append('"').append(ss[i]).append('"');
        }
        // 返回转码后的字符串
        return buf.toString();
    }

}
