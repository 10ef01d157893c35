package app.di;

import app.dao.HcpReportDao;
import app.lc3.LillyCloudRepository;
import dagger.internal.Preconditions;
import app.hcp.HcpRepository;

public final class ExportUseCase {
    
    /**
     * Despite the method name, this returns the HcpRepository built from the cloud repository and
     * the report DAO.
     */
    public static HcpRepository provideExportUseCase(LillyCloudRepository lillyCloudRepository, HcpReportDao hcpReportDao) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createHcpReportRepository(lillyCloudRepository, hcpReportDao));
    }
}
