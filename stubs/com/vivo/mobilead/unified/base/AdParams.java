// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setNativeExpressWidth(int widthDp) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
