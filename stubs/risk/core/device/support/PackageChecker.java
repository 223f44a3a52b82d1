// Stand-in for the risk module's package check (not served): it keeps the product id and whether
// group packages are allowed; the module's list of packages is not had here, so it finds nothing.
package risk.core.device.support;

public class PackageChecker {

    public static final PackageChecker INSTANCE = new PackageChecker();

    private String prdId;
    private boolean supportGroupPackages;

    public void check(String prdId, boolean supportGroupPackages) {
        this.prdId = prdId;
        this.supportGroupPackages = supportGroupPackages;
    }
}
