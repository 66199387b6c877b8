package cn.braravik.stubs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

/**
 * Stand-in for the printer, which these machines lack: its default print service is the JDK's own
 * PostScript stream print service, writing each print job into its own .ps file in the folder that
 * the system property "stub.printer.dir" names (target/printed by default). A file is made only when
 * a job writes to it, so a service that is looked up and not printed to leaves none.
 */
public class FilePrintServiceLookup extends PrintServiceLookup {

    private static final AtomicInteger JOBS = new AtomicInteger();

    @Override
    public PrintService getDefaultPrintService() {
        StreamPrintServiceFactory[] factories = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript");
        return factories.length == 0 ? null : factories[0].getPrintService(new JobFile());
    }

    @Override
    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        PrintService service = getDefaultPrintService();
        return service != null && (flavor == null || service.isDocFlavorSupported(flavor))
                ? new PrintService[] {service} : new PrintService[0];
    }

    @Override
    public PrintService[] getPrintServices() {
        return getPrintServices(null, null);
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    /** The .ps file of one job, opened on the first write. */
    private static class JobFile extends OutputStream {

        private OutputStream out;

        private OutputStream out() throws IOException {
            if (out == null) {
                File dir = new File(System.getProperty("stub.printer.dir", "target/printed"));
                dir.mkdirs();
                out = new FileOutputStream(new File(dir,
                        "job-" + System.currentTimeMillis() + "-" + JOBS.incrementAndGet() + ".ps"));
            }
            return out;
        }

        @Override
        public void write(int b) throws IOException {
            out().write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out().write(b, off, len);
        }

        @Override
        public void flush() throws IOException {
            if (out != null) {
                out.flush();
            }
        }

        @Override
        public void close() throws IOException {
            if (out != null) {
                out.close();
            }
        }
    }
}
