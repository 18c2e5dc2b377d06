package org.cocos2dx.cpp;

import org.robolectric.shadows.ShadowLog;

public class Logs {

    /** The messages logged under the tag, one a line. */
    public static String of(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }
}
