// Stand-in for the ad SDK: a splash ad's parameters.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    public String positionId, appTitle, appDesc;
    public int fetchTimeout, splashOrientation;

    public static class Builder extends SplashAdParams {

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public void setFetchTimeout(int seconds) {
            fetchTimeout = seconds;
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            this.appDesc = appDesc;
        }

        public void setSplashOrientation(int splashOrientation) {
            this.splashOrientation = splashOrientation;
        }

        public SplashAdParams build() {
            return this;
        }
    }
}
