/*
 * Creates the HcpRepository through createHcpReportRepository from cloud access and the
 * HcpReportDao.
 */
package app.di;

import app.dao.HcpReportDao;
import app.lc3.LillyCloudRepository;
import dagger.internal.Preconditions;
import app.hcp.HcpRepository;

public final class ProvideHcpRepository {
    
    public static HcpRepository provide(LillyCloudRepository lillyCloudRepository, HcpReportDao hcpReportDao) {
        // Arguments pass through unchanged, and a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createHcpReportRepository(lillyCloudRepository, hcpReportDao));
    }
}
