package app.di;

import app.dao.HcpReportDao;
import app.lc3.LillyCloudRepository;
import gg.b_2;
import hcp.HcpRepository;
import vg.a_2;

public final class ExportUseCase implements a_2 {
    
    /**
     * Despite the method name, this returns the HcpRepository built from the cloud repository and
     * the report DAO.
     */
    public static HcpRepository provideExportUseCase(LillyCloudRepository lillyCloudRepository, HcpReportDao hcpReportDao) {
        return b_2.c(RepositoryModule.INSTANCE.createHcpReportRepository(lillyCloudRepository, hcpReportDao));
    }
}
