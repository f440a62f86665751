// Stand-in for the SMS Retriever client (see SmsRetriever): with no Play services behind it, starting a
// retrieval succeeds at once and the app waits for the SMS_RETRIEVED broadcast.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient(Context context) {}

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
