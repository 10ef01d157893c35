/*
 * The stand-in servers for what the app talks to over HTTP, on this machine (the app's settings,
 * res/values/strings_c6.xml and strings_repos.xml, point at them): one server that routes by path to the sign-in
 * service stand-in (signin/: /api/v1/authn, /oauth2/...), the content service stand-in (content/: /spaces/...) and
 * the cloud backend stand-in (cloud/: every other path), served over plain HTTP on localhost:8080 and over HTTPS on
 * localhost:8443. The Okta sign-in libraries connect over HTTPS only, so the sign-in settings name the HTTPS port:
 * its certificate (for localhost, made once per Java process, `trust`) is put in the trust store of this Java process,
 * as a device trusts a certificate installed on it. Not the real services: see README "Stand-ins". `main` starts them until the
 * process ends.
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Date
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import standin.cloud.Accounts
import standin.cloud.CloudStandIn
import standin.content.ContentStandIn
import standin.signin.SignInStandIn

class StandIns private constructor(private val servers: List<HttpServer>, val cloud: CloudStandIn) {
    val accounts: Accounts get() = cloud.accounts

    fun stop() = servers.forEach { it.stop(0) }

    companion object {
        /** The app configuration the cloud serves, and the content service's data, read from the project's tree. */
        val CONFIG = File("src/main/assets/config.json")
        val CONTENT = File("stubs/standin/content/content.json")

        /** Starts the stand-ins on these ports of this machine. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 8080, tlsPort: Int = 8443, config: File = CONFIG, content: File = CONTENT): StandIns {
            val accounts = Accounts()
            val cloud = CloudStandIn(accounts, config)
            val signIn = SignInStandIn(accounts)
            val contentService = ContentStandIn(content)
            val route = { exchange: HttpExchange ->
                val call = Call(exchange)
                try {
                    if (!signIn.handle(call) && !contentService.handle(call) && !cloud.handle(call)) {
                        call.send(404, """{"statusCode":404,"errorCode":404,"error":"Not Found","message":"No such path"}""")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    call.send(500, """{"statusCode":500,"errorCode":500,"error":"Internal Server Error","message":"${e.javaClass.simpleName}"}""")
                }
            }
            val tls = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), tlsPort), 0)
            tls.httpsConfigurator = HttpsConfigurator(certified())
            val servers = listOf(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), tls)
            servers.forEach { server ->
                server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in").apply { isDaemon = true } }
                server.createContext("/", route)
                server.start()
            }
            return StandIns(servers, cloud)
        }

        /** A TLS context with the stand-ins' certificate for localhost, which this process is made to trust. */
        private fun certified(): SSLContext {
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(trust(), PASSWORD) }
            return SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        }

        private val PASSWORD = "stand-in".toCharArray()
        private const val KEYS = "standin.tls.keys"

        /**
         * Installs the stand-ins' certificate for localhost in this process's trust store, as on a device that has it
         * installed before any app starts (the start calls this before it creates the Application, whose sign-in
         * clients take the trust store as it is then); gives the key store holding its key. The key and certificate
         * are made once per Java process and kept in a file that the process's system properties name, so that each
         * Robolectric sandbox, and each restart of the stand-ins, serves and trusts the same one.
         */
        @JvmStatic
        fun trust(): KeyStore {
            val file = synchronized(System.getProperties()) {
                System.getProperty(KEYS)?.let { File(it) } ?: makeKeys().also { System.setProperty(KEYS, it.path) }
            }
            val own = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD) } }
            val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("stand-in", own.getCertificate("stand-in")) }
            val trustFile = File(file.path + ".trust")
            if (!trustFile.exists()) trustFile.outputStream().use { trusted.store(it, PASSWORD) }
            trustFile.deleteOnExit()
            System.setProperty("javax.net.ssl.trustStore", trustFile.path)
            System.setProperty("javax.net.ssl.trustStorePassword", String(PASSWORD))
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
            return own
        }

        /** A new key and certificate for localhost, in a key store file. */
        private fun makeKeys(): File {
            val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            val name = X500Name("CN=localhost")
            val now = System.currentTimeMillis()
            val builder = JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), Date(now - 60_000),
                Date(now + 365L * 24 * 3600 * 1000), name, keys.public)
            builder.addExtension(Extension.subjectAlternativeName, false, GeneralNames(arrayOf(
                GeneralName(GeneralName.dNSName, "localhost"), GeneralName(GeneralName.iPAddress, "127.0.0.1"))))
            val cert: X509Certificate = JcaX509CertificateConverter()
                .getCertificate(builder.build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private)))
            val own = KeyStore.getInstance("PKCS12").apply { load(null, null); setKeyEntry("stand-in", keys.private, PASSWORD, arrayOf(cert)) }
            return File.createTempFile("stand-in-keys", ".p12").apply {
                deleteOnExit()
                outputStream().use { own.store(it, PASSWORD) }
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            start()
            println("Stand-ins (cloud, sign-in, content) listening on http://localhost:8080 and https://localhost:8443")
            Thread.currentThread().join()
        }
    }
}
