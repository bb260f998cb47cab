/*
 * Answers the init call by always returning false, so BDInitTask reports failure.
 */
package us.renbenix.bigdata.webapi.init;

public class BDInitializer implements BDInitInterface {
    @Override
    public boolean bdPushInit(String url) {
        return false;
    }
}
