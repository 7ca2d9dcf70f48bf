/*
 * Holds a VersionAndroid value and four strings: down_url_android, serviceAgreementUrl, imageSite
 * and privacyAgreement. Each has a plain getter and setter with no logic.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;

public class VersionResult extends BaseEntity {
    /**
     * No field here has a default, so every getter returns null until its setter runs, and callers
     * must null-check before use.
     */
    VersionAndroid version_android;
    String down_url_android;
    String serviceAgreementUrl;
    String imageSite;
    String privacyAgreement;



    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public VersionAndroid getVersion_android() {
        return version_android;
    }

    public void setVersion_android(VersionAndroid version_android) {
        this.version_android = version_android;
    }

    public String getDown_url_android() {
        return down_url_android;
    }

    public void setDown_url_android(String down_url_android) {
        this.down_url_android = down_url_android;
    }

    public String getServiceAgreementUrl() {
        return serviceAgreementUrl;
    }

    public void setServiceAgreementUrl(String serviceAgreementUrl) {
        this.serviceAgreementUrl = serviceAgreementUrl;
    }

    public String getImageSite() {
        return imageSite;
    }

    public void setImageSite(String imageSite) {
        this.imageSite = imageSite;
    }
}
