// Stand-in for the Custom Tabs intent builder's result (outside code).
package com.facebook.imagepipeline.producers;

import android.content.Intent;
import android.os.Bundle;

public record i_2(Intent intent, int kind, Bundle options) {
}
